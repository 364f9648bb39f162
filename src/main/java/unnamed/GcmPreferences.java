/*
 * Keeps a message count, a "|"-joined notification history and one user record in a
 * SharedPreferences file. Every write goes through the single Editor created in the constructor.
 * getUser rebuilds an ItemRecord only when user_id is present and returns null otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class GcmPreferences {
        // Shared Preferences
        public SharedPreferences preferences;

        public String tag = GcmPreferences.class.getSimpleName();

        // Editor for Shared preferences
        public SharedPreferences.Editor editor;

        // Context
        public Context context;

        // Shared pref mode
        public int PRIVATE_MODE = 0;

        public GcmPreferences(Context context) {
            this.context = context;
            // Mode 0 equals Context.MODE_PRIVATE, so only this app can read the file.
            preferences = this.context.getSharedPreferences("androidhive_gcm", PRIVATE_MODE);
            // One Editor serves every setter. Each commit() writes its pending changes
            // synchronously before returning.
            editor = preferences.edit();
        }

        /**
         * Returns 0 when the key is missing or holds 0, and the stored count otherwise. This gives
         * the same result as a single getInt with default 0.
         */
        public int getMessageCount() {
            int msgCount = 0;
            if (preferences.getInt("msg_cnt",0) != 0)
                msgCount = preferences.getInt("msg_cnt", 0);
            return msgCount;
        }

        public void setMessageCount(int count) {
            editor.putInt("msg_cnt", count);
            editor.commit();
        }

        /**
         * Appends with "|" as the separator: with "a" stored, adding "b" stores "a|b". The first
         * add stores the text alone.
         */
        public void addNotification(String notification) {

            // get old notifications
            String oldNotifications = getNotifications();

            if (oldNotifications != null) {
                oldNotifications += "|" + notification;
            } else {
                oldNotifications = notification;
            }

            editor.putString("notifications", oldNotifications);
            editor.commit();
        }

        public String getNotifications() {
            return preferences.getString("notifications", null);
        }

        public void storeUser(ItemRecord user) {
            // Keys follow ItemRecord getters: name is id, value name, label email, type imei,
            // extra support; getUser reads them back in this order.
            editor.putString("user_id", user.getName());
            editor.putString("user_name", user.getValue());
            editor.putString("user_email", user.getLabel());
            editor.putString("user_imei", user.getType());
            editor.putString("user_support", user.getExtra());
            editor.commit();

            Log.e(tag, "User is stored in shared preferences. " + user.getValue() + ", " + user.getLabel());
        }

        /**
         * Only user_id decides whether a user exists. The other fields can come back null, except
         * user_support, which defaults to "0".
         */
        public ItemRecord getUser() {
            if (preferences.getString("user_id", null) != null) {

                String id,name,email, imie, support;
                id = preferences.getString("user_id", null);
                name = preferences.getString("user_name", null);
                email = preferences.getString("user_email", null);
                imie = preferences.getString("user_imei", null);
                support = preferences.getString("user_support", "0");

                ItemRecord user = new ItemRecord(id, name, email,imie,support);
                return user;
            }
            return null;
        }

    }
