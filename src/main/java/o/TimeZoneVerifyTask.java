/*
 * Builds a GET request to a time-zone-by-coordinates service for the caller's query, reads the
 * JSON reply and takes the WallTime of the first entry in TimeZones. If that time and the device
 * clock differ by more than the limit, it logs the reply and writes an empty
 * preferenceLastLocation. The subscription key comes from the private decoder, which shares
 * BlockCipher's static working fields and so holds BlockCipher.lock. Every exception is caught and
 * logged, so run never throws.
 */
package o;

import android.net.Uri;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Compares the device clock with the wall time of the time zone at the queried coordinates.
 */
final class TimeZoneVerifyTask
    implements Runnable
{
    private static int lastSequence = 1;
    private static int sequence = 0;
    private static int[] keys = {};
    private AppService service;
    /**
     * Supplied by the caller; run only sets or appends to it, so path segments or parameters
     * already on the builder stay in the URL.
     */
    private Uri.Builder uriBuilder;
    /**
     * Coordinates text sent unchanged as the query parameter.
     */
    private String query;

    TimeZoneVerifyTask(AppService service, Uri.Builder builder, String query)
    {
        this.service = service;
        uriBuilder = builder;
        this.query = query;
    }

    @Override
    public final void run()
    {
        try
        {
            uriBuilder.scheme("https").authority("atlas.microsoft.com").appendPath("timezone")
                    .appendPath("byCoordinates").appendPath("json");
            uriBuilder.appendQueryParameter("subscription-key",
                    decrypt(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 44).intern());
            uriBuilder.appendQueryParameter("api-version", "1.0");
            uriBuilder.appendQueryParameter("query", query);
            uriBuilder.appendQueryParameter("format", "json");
            HttpsURLConnection connection = (HttpsURLConnection) new URL(uriBuilder.build().toString()).openConnection();
            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            // A connect or read taking over 15 seconds throws and ends in the outer catch.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Getting the response code sends the request and waits for the status line.
            int responseCode = connection.getResponseCode();
            // Codes below 200 skip reading entirely and go straight to disconnect.
            if (responseCode >= 200)
            {
                int next = lastSequence + 95;
                sequence = next % 128;
                // the upper bound of the accepted response codes depends on the parity of the counter
                boolean accepted = next % 2 != 0 ? responseCode < 31697 : responseCode < 400;
                // A rejected code also skips the body, and the connection is still disconnected
                // below.
                if (accepted)
                {
                    try
                    {
                        LogUtils.info(true, "service",
                                new StringBuilder().append("verifyTimeZone  returned ")
                                .append(connection.getResponseMessage()).toString());
                        // Reads with the platform default charset and joins lines without
                        // separators; JSON parsing does not need the line breaks.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        StringBuilder builder = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null)
                        {
                            int step = sequence + 23;
                            lastSequence = step % 128;
                            builder.append(line);
                        }
                        reader.close();
                        JSONObject object = new JSONObject(builder.toString());
                        LogUtils.info(true, "service",
                                new StringBuilder().append("verifyTimeZone  returned ")
                                .append(object.toString(2)).toString());
                        // Only the first time zone is used; a missing or empty TimeZones array
                        // throws JSONException, which the catch below logs.
                        JSONArray timeZones = object.getJSONArray("TimeZones");
                        String wallTime = timeZones.getJSONObject(0).getJSONObject("ReferenceTime")
                                .getString("WallTime");
                        // The pattern has no zone, so WallTime is read in the device's default
                        // time zone; parse reads only the leading text that matches, so anything
                        // after the seconds is ignored.
                        Date zoneTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                                .parse(wallTime);
                        Date now = new Date();
                        // more than ten minutes apart
                        if (Math.abs(zoneTime.getTime() - now.getTime()) > 600000L)
                        {
                            timeZones.getJSONObject(0).optString("");
                            LogUtils.error(true, "service",
                                    new StringBuilder().append("Time zone time is wrong,\n")
                                    .append(object.toString(2)).toString());
                            // apply saves the empty value asynchronously, without waiting for it
                            // to be written.
                            AppService.getPreferences().edit()
                                    .putString("preferenceLastLocation", "").apply();
                        }
                    }
                    catch (Exception e)
                    {
                        // Reading and parsing errors are caught here, so the disconnect after this
                        // block still runs.
                        LogUtils.error(true, "service",
                                new StringBuilder().append("Check time failed:").append(e.getMessage()).toString());
                    }
                }
            }
            connection.disconnect();
        }
        catch (Exception e)
        {
            // Errors while building the URL, opening the connection or getting the response code
            // land here, and disconnect is not reached.
            LogUtils.error(true, "service",
                    new StringBuilder().append("Check time failed(2):").append(e.getMessage()).toString());
        }
    }

    // Decodes an obfuscated string with the 16-round block cipher.
    private static String decrypt(int[] data, int length)
    {
        String result;
        synchronized (BlockCipher.lock)
        {
            char[] block = new char[4];
            // Two chars per int; data is taken in pairs, so its length must be even.
            char[] chars = new char[data.length << 1];
            int[] roundKeys = keys.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length)
            {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // Reversed before and after each block, so the rounds use the keys in reverse
                // order and the clone ends each block unchanged.
                BlockCipher.reverseKeys(roundKeys);
                for (int step = 0; step < 16; step++)
                {
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= roundKeys[step])
                            ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ roundKeys[16];
                BlockCipher.left ^= roundKeys[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverseKeys(roundKeys);
                chars[BlockCipher.index << 1] = block[0];
                chars[(BlockCipher.index << 1) + 1] = block[1];
                chars[(BlockCipher.index << 1) + 2] = block[2];
                chars[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // length is used without clamping, so it must not exceed twice data.length or the
            // String constructor throws.
            result = new String(chars, 0, length);
        }
        return result;
    }
}
