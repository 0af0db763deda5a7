// Stand-in for the screen vendor's SDK: the Boe*ServiceHelpers only take this class's simple name
// for their log tags.
package com.talrarex.sdk4.burning;

public class BurningHelper {
}
