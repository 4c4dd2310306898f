/*
 * Keeps tags and the alias in the app's private preferences and answers each call at once with a
 * broadcast to the app's own package, with no failure case. The real SDK sends these operations to
 * its push servers and reports each result later.
 */
package cn.jpush.android.api;

// Stand-in for the JPush client SDK (not served). There is no push server: notifications never arrive,
// and tags and the alias are kept on the device (SharedPreferences "jpush_stub"). Each request answers
// with a JPushMessage carrying its sequence, broadcast to the app's JPushMessageReceiver.

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    /** The action of the answers, and their extras (read by JPushMessageReceiver). */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";

    private static final String TAGS = "tags", ALIAS = "alias";

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(ALIAS, alias).apply();
        answerAlias(context, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(ALIAS).apply();
        answerAlias(context, sequence);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        saveTags(context, sequence, new HashSet<>(tags));
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        Set<String> all = tags(context);
        all.addAll(tags);
        saveTags(context, sequence, all);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> all = tags(context);
        all.removeAll(tags);
        saveTags(context, sequence, all);
    }

    public static void cleanTags(Context context, int sequence) {
        saveTags(context, sequence, new HashSet<String>());
    }

    public static void getAllTags(Context context, int sequence) {
        JPushMessage message = message(sequence);
        message.tags = tags(context);
        answer(context, "tags", message);
    }

    public static void checkTagBindState(Context context, int sequence, String tag) {
        JPushMessage message = message(sequence);
        message.checkTag = tag;
        message.tagCheckStateResult = tags(context).contains(tag);
        answer(context, "check", message);
    }

    private static void saveTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet(TAGS, tags).apply();
        JPushMessage message = message(sequence);
        message.tags = tags;
        answer(context, "tags", message);
    }

    private static void answerAlias(Context context, int sequence) {
        JPushMessage message = message(sequence);
        message.alias = prefs(context).getString(ALIAS, null);
        answer(context, "alias", message);
    }

    private static JPushMessage message(int sequence) {
        JPushMessage message = new JPushMessage();
        message.sequence = sequence;
        return message;
    }

    private static void answer(Context context, String operation, JPushMessage message) {
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_OPERATION, operation).putExtra(EXTRA_MESSAGE, message));
    }

    private static Set<String> tags(Context context) {
        return new HashSet<>(prefs(context).getStringSet(TAGS, new HashSet<String>()));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE);
    }
}
