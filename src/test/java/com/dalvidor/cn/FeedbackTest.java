/*
 * Submits FeedbackActivity's form to the shared server and checks what it stores by reading
 * BackendServer's private feedback list through reflection. The three cases cover a stored entry,
 * refusals by the screen and by the server, and a network failure reached by pointing ViseHttp at
 * an unreachable address. Each test builds a new activity and looks up the two fields in setUp.
 */
package com.dalvidor.cn;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalvidor.cn.ui.feedback.FeedbackActivity;
import com.ray.common.net.http.ViseHttp;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    static final BackendServer SERVER = TestSupport.SERVER;
    FeedbackActivity f;
    EditText content, contact;

    @Before
    public void setUp() {
        f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        content = f.findViewById(R.id.editTextContent);
        contact = f.findViewById(R.id.editContact);
    }

    @Test
    public void goodFormIsStored() throws Exception {
        content.setText("上色后偏黄");
        contact.setText("13800000000");
        f.findViewById(R.id.txtSubmit).performClick();
        // Cleared content marks a successful submit, after which both fields are empty and "提交成功"
        // is shown.
        TestSupport.waitFor(() -> content.getText().length() == 0);
        assertEquals("提交成功", toast());
        assertEquals("", contact.getText().toString());
        // The list is shared by every test on the same server, so only the last entry belongs to
        // this submit.
        JSONObject stored = feedback().get(feedback().size() - 1);
        assertEquals("上色后偏黄", stored.getString("feedbackContent"));
        assertEquals("13800000000", stored.getString("contact"));
    }

    @Test
    public void emptyFieldsAreRefused() throws Exception {
        // The size taken first proves that none of the refused submits adds an entry.
        int before = feedback().size();
        f.findViewById(R.id.txtSubmit).performClick();
        assertEquals("请输入反馈内容", toast());
        content.setText("上色后偏黄");
        f.findViewById(R.id.txtSubmit).performClick();
        assertEquals("请输入联系方式", toast());
        assertEquals("上色后偏黄", content.getText().toString());
        // Blank content passes the screen's check; the server's refusal is shown.
        content.setText("  ");
        contact.setText("13800000000");
        f.findViewById(R.id.txtSubmit).performClick();
        TestSupport.waitFor(() -> "反馈内容为空".equals(toast()));
        assertEquals("  ", content.getText().toString());
        assertEquals(before, feedback().size());
    }

    @Test
    public void failedSubmitIsShown() {
        content.setText("上色后偏黄");
        contact.setText("13800000000");
        // Port 1 on the loopback address is expected to refuse the connection. The finally block
        // points ViseHttp back at SERVER so later tests still reach it even if the wait fails.
        ViseHttp.CONFIG().baseUrl("http://127.0.0.1:1/");
        try {
            f.findViewById(R.id.txtSubmit).performClick();
            TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        } finally {
            ViseHttp.CONFIG().baseUrl(SERVER.url());
        }
        // After a failed submit the typed content stays in place.
        assertEquals("上色后偏黄", content.getText().toString());
    }

    private static String toast() {
        // Dereferences the latest toast, so it is called only where a toast is expected.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastLayoutMessage)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> feedback() throws Exception {
        // Reflection on the field named "feedback"; renaming it in BackendServer breaks these
        // tests.
        Field l = BackendServer.class.getDeclaredField("feedback");
        l.setAccessible(true);
        return (List<JSONObject>) l.get(SERVER);
    }
}
