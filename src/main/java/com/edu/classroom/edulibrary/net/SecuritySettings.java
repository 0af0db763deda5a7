/*
 * Builds a signed, ordered parameter list for a request. Fixed client, nonce and time entries are
 * added to the caller's map, and every pair is URL-encoded into one sorted query string. An MD5
 * digest of that string plus the key constant then replaces the nonce placeholder, and the string
 * is split back into decoded key/value pairs.
 */
package com.edu.classroom.edulibrary.net;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SecuritySettings
{
  private static final String TAG = "SecuritySettings";
  private static final String AUTH_CLIENT = "android";
  private static final String NONCE = "_nonce";
  private static final String SECRET_KEY = "YOUR_SECRET_KEY";
  
  /**
   * The passed map is mutated, so a map reused across calls keeps the added entries, with timestr
   * overwritten each time. Example: {b=[2], a=[x*y]} becomes
   * a=x%2Ay&authclient=android&b=2&nonce=_nonce&timestr=T& before the key constant is appended.
   */
  public static final List<Params> setting(Map<String, String[]> map)
  {
    String transferParams = "";
    map.put("authclient", new String[] { "android" });
    map.put("nonce", new String[] { "_nonce" });
    long t = System.currentTimeMillis() / 1000L;
    map.put("timestr", new String[] { String.valueOf(t) });
    


    String[] postKeys = map.keySet().toArray(new String[map.size()]);
    

    // Sorting fixes the order, so the same parameters give the same signed string whatever the
    // map's iteration order; String.compareTo puts uppercase keys before lowercase ones.
    Arrays.sort(postKeys);
    

    for (String str : postKeys)
    {
      String[] postValues = map.get(str);
      try
      {
        // A single value gives one key=value pair; an array repeats key=value once per element, in
        // array order.
        if (postValues.length == 1)
        {
          // URLEncoder leaves '*' unescaped, so it is turned into %2A by hand.
          transferParams = transferParams + str + "=" + URLEncoder.encode(postValues[0], "UTF-8").replaceAll("\\*", "%2A") + "&";

        }
        else
        {
          for (String value : postValues) {
            transferParams = transferParams + str + "=" + URLEncoder.encode(value, "UTF-8").replaceAll("\\*", "%2A") + "&";
          }
        }
      }
      catch (Exception ignored) {}
    }
    

    transferParams = transferParams + "YOUR_SECRET_KEY";
    
    // The signature is computed without the nonce placeholder and then substituted for it
    String nonce = MD5Utils.getMD5(transferParams.replaceAll("&nonce=_nonce", "").replaceAll("nonce=_nonce&", "").getBytes());
    

    List<Params> result = new ArrayList();
    
    // Removing the trailing separator and the key constant leaves only the parameters, and the
    // digest then replaces every _nonce occurrence.
    String[] paramArray = transferParams.replaceAll("&YOUR_SECRET_KEY", "").replaceAll("_nonce", nonce).split("&");
    
    for (String paramsString : paramArray) {
      String[] param = paramsString.split("=");
      // A pair with an empty value splits to the key alone, so it is kept with an empty string.
      if (param.length == 1)
      {
        result.add(new Params(param[0], ""));
      }
      else
      {
        try
        {
          result.add(new Params(param[0], URLDecoder.decode(param[1], "UTF-8")));
        }
        catch (Exception ignored) {}
      }
    }
    
    return result;
  }
  
  public static class Params
  {
    private String key;
    private String value;
    
    public Params(String key, String value)
    {
      this.key = key;
      this.value = value;
    }
    
    public String getKey()
    {
      return this.key;
    }
    
    public void setKey(String key)
    {
      this.key = key;
    }
    
    public String getValue()
    {
      return this.value;
    }
    
    public void setValue(String value)
    {
      this.value = value;
    }
  }
}
