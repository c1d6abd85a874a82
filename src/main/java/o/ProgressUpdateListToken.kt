/*
 * A named TypeToken subclass that lets Gson keep the ArrayList<ListEntry> type at runtime when
 * parsing JSON.
 */
package o

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ProgressUpdateListToken : TypeToken<ArrayList<ListEntry>>()
