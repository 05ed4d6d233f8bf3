package com.valvito.freshsale;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvito.freshsale.activity.presenter.LoginPresenter;
import com.valvito.freshsale.http.Utils;
import com.valvito.freshsale.http.response.ResUser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: the screens a tap starts, the stored session and user, the server's own answers. */
public abstract class AccountTestBase extends AppTestBase {

    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Static state of the app and the push stand-in outlives a test in the same sandbox. */
    @Before
    public void forgetStatics() {
        MyApplication.setIsMember(false);
        MyApplication.setProfile(null);
        JPushInterface.cleanTags(RuntimeEnvironment.getApplication(), 0);
    }

    /** The intent of the screen started last (by any screen); earlier ones are dropped. */
    protected static Intent started() {
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", last);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return last;
    }

    /** Opens the screen started last with the app's own intent, as the system would. */
    protected static <T extends Activity> T next(Class<T> screen) {
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the button of the dialog shown last (e.g. BUTTON_POSITIVE). */
    protected static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** Taps keys of a Keyboard view by their labels, e.g. "123456". */
    protected static void keys(View keyboard, String labels) {
        for (char c : labels.toCharArray()) {
            find((ViewGroup) keyboard, String.valueOf(c)).performClick();
            idle();
        }
    }

    private static View find(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            View found = v instanceof ViewGroup ? find((ViewGroup) v, label)
                    : v instanceof TextView && label.equals(text(v)) ? v : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static String token() {
        return Utils.getCookie(RuntimeEnvironment.getApplication());
    }

    /** The user the app keeps in Room, or null. */
    protected static ResUser storedUser() {
        try {
            return new LoginPresenter().mDb.userDao().getUser().subscribeOn(Schedulers.io()).blockingGet();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The tags the push stand-in holds for this device. */
    @SuppressWarnings("unchecked")
    protected static Set<String> pushTags() {
        try {
            Field tags = JPushInterface.class.getDeclaredField("tags");
            tags.setAccessible(true);
            return (Set<String>) tags.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The shop server's own answer to an API call (path under shop/api/) with this token and form fields. */
    protected static JsonObject server(String path, String token, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url("http://shop.example/shop/api/" + path).post(form.build());
        if (token != null) {
            request.header("authmark", token);
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static int code(JsonObject answer) {
        return answer.get("code").getAsInt();
    }
}
