// Stand-in for the screen vendor's SDK: the XbhUserRestriction type of the multi-user interface. UserHelper
// only passes it on, so it has no members.
package com.talrarex.middleware.sdkprovider.multiuser;

public class XbhUserRestriction {
}
