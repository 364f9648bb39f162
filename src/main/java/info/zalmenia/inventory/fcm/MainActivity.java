/*
 * Shows the stored user's support page in a WebView, starts GcmIntentService to register the push
 * token, and downloads the chat-room list. onCreate hands over to LoginActivity when no user is
 * stored, so the other methods can rely on the views, dbHelper and currentUrl being set only when
 * a user exists. The first load and pull-to-refresh both go through onRefresh, which reloads
 * currentUrl and queues two GET requests for chat_rooms. The static helpers give the listener
 * classes access to fields and topic subscriptions. The receiver is attached only between onResume
 * and onPause.
 */
package info.zalmenia.inventory.fcm;

import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;

import com.android.volley.toolbox.StringRequest;
import com.google.firebase.messaging.FirebaseMessaging;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.app.MyApplication;

import unnamed.ChatRoomListener;
import unnamed.ChatRoomsResponseListener;
import unnamed.DatabaseHelper;
import unnamed.GcmPreferences;
import unnamed.ItemRecord;
import unnamed.LabelValueNote;
import unnamed.MainActivityErrorListener;
import unnamed.MainRegistrationReceiver;
import unnamed.MainWebViewClient;
import unnamed.VolleyErrorListener;

/**
 * Support chat: the support web page of the logged-in user, push registration and the chat rooms
 * (kept in table chat_rooms, one push topic each).
 */
public class MainActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = MainActivity.class.getSimpleName();

    public SQLiteDatabase database;
    public DatabaseHelper dbHelper;
    public SwipeRefreshLayout swipeRefreshLayout;
    public WebView webView;
    public String currentUrl;
    public MainRegistrationReceiver registrationReceiver;
    public ItemRecord user;

    public static String getTag(MainActivity activity) {
        return TAG;
    }

    public static DatabaseHelper getDbHelper(MainActivity activity) {
        return activity.dbHelper;
    }

    /**
     * Replaces the page that onRefresh reloads; without a call to it, refresh keeps returning to
     * the support start page.
     */
    public static void setCurrentUrl(MainActivity activity, String url) {
        activity.currentUrl = url;
    }

    // Topic every app installation listens to.
    public static void subscribeInvAppFor(MainActivity activity) {
        FirebaseMessaging.getInstance().subscribeToTopic("inv_app");
    }

    /**
     * The topic name is "topic_" followed by the room label, so a label of 5 gives topic_5.
     */
    public static void subscribeToTopic(MainActivity activity, LabelValueNote chatRoom) {
        FirebaseMessaging.getInstance().subscribeToTopic("topic_" + chatRoom.getLabel());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = new GcmPreferences(this).getUser();
        // Without a user none of the views are built. finish() plus return keeps the rest of
        // onCreate from running, and the null registrationReceiver tells onResume and onPause to
        // do nothing.
        if (user == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.fcm_activity_main);
        dbHelper = new DatabaseHelper(database, this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        webView = (WebView) findViewById(R.id.web_support);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MainWebViewClient(this));
        currentUrl = dbHelper.serverUrl("support/" + user.getName());

        // Created here but registered only in onResume, which runs after onCreate returns. A
        // broadcast from the service that arrives before then is not received.
        registrationReceiver = new MainRegistrationReceiver(this);
        startService(new Intent(this, GcmIntentService.class));
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Nothing in this method turns the spinner off again.
        swipeRefreshLayout.setRefreshing(true);
        webView.loadUrl(currentUrl);
        fetchChatRooms();
    }

    // The rooms are stored (ChatRoomListener) and subscribed to (ChatRoomsResponseListener).
    public void fetchChatRooms() {
        String url = dbHelper.serverUrl("chat_rooms");
        // Both requests use the same URL, so the list is downloaded twice, once per listener.
        // Volley may complete the two in either order.
        StringRequest store = new StringRequest(url, new ChatRoomListener(this), new VolleyErrorListener(this));
        StringRequest subscribe = new StringRequest(url, new ChatRoomsResponseListener(this), new MainActivityErrorListener(this));
        MyApplication.getInstance().addToRequestQueue(store);
        MyApplication.getInstance().addToRequestQueue(subscribe);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when onCreate redirected to login; in that case nothing is registered.
        if (registrationReceiver == null) return;
        IntentFilter filter = new IntentFilter("registrationComplete");
        filter.addAction("sentTokenToServer");
        filter.addAction("pushNotification");
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver, filter);
    }

    @Override
    public void onPause() {
        // Same guard as onResume, so pause after a redirect to login does not unregister a
        // receiver that was never added.
        if (registrationReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; only when there is no earlier page does the
        // activity close. webView is null after a redirect to login.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
