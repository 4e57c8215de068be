/*
 * Drives the enterprise-information screens end to end against TestServer, which is started once
 * for the whole class. Each save test reaches its screen through open, which clicks an entry,
 * checks which activity the click started and builds it from that intent. The test then fills the
 * form and confirms. It waits for the success text in the latest dialog and reads the subject back
 * from the server with dept(). The static helpers are package-visible and are reused by
 * EnterprisePhotosTest.
 */
package com.example.txassistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.contrarywind.view.WheelView;
import com.example.txassistant.app.App;
import com.example.txassistant.beans.CoreDeptInfoBean;
import com.example.txassistant.ui.activitys.BaseInfoManageActivity;
import com.example.txassistant.ui.activitys.CommerceInfoActivity;
import com.example.txassistant.ui.activitys.DeptInfoActivity;
import com.example.txassistant.ui.activitys.DeptPerfectActivity;
import com.example.txassistant.ui.activitys.PerfectSimpleInfoActivity;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.viewmodel.CommerceInfoViewModel;
import com.example.txassistant.viewmodel.DeptInfoViewModel;
import com.example.txassistant.viewmodel.UploadImageViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The enterprise's contact info and logo, commerce info and base info, from DeptPerfect → PerfectSimpleInfo. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseInfoTest {

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Test
    public void deptInfoSavesContactsAndLogo() throws IOException {
        DeptInfoActivity info = open(simpleInfo(), R.id.ll_4, DeptInfoActivity.class);
        EditText mobile = info.findViewById(R.id.et_mobile);
        // Waits until the mobile field is filled, which shows the loaded subject has reached the
        // form before anything is edited.
        TestServer.await(() -> mobile.getText().length() > 0);

        // Granted before the icon tap, so the test does not have to answer a permission request.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        info.findViewById(R.id.iv_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xc).performClick();
        // getNextStartedActivityForResult takes the request off the queue; passing the same intent
        // back to receiveResult lets the activity match its own request code.
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("logo.png"))));
        // ViewModelProvider on the activity returns the instance already kept in that activity's
        // ViewModelStore, so this is the model the screen uploads through.
        UploadImageViewModel upload = new ViewModelProvider(info).get(UploadImageViewModel.class);
        TestServer.await(() -> upload.isUploaded);

        ((EditText) info.findViewById(R.id.et_website)).setText("https://farm.example");
        info.findViewById(R.id.btn_confirm).performClick();
        TestServer.await(() -> "修改成功".equals(latestText(R.id.tv_des)));
        CoreDeptInfoBean.CoreDeptVoDTO dept = dept();
        assertEquals("https://farm.example", dept.getEnterpriseWebsite());
        // The saved logo must be the address returned by the upload, not the local file Uri.
        assertEquals(upload.data.getHttpAddress(), dept.getLogo());
    }

    @Test
    public void commerceInfoSavesWheelChoices() {
        CommerceInfoActivity commerce = open(simpleInfo(), R.id.ll_6, CommerceInfoActivity.class);
        CommerceInfoViewModel vm = new ViewModelProvider(commerce).get(CommerceInfoViewModel.class);
        // Waits for the view model's type list before any wheel is turned.
        TestServer.await(() -> vm.getTypeList() != null);

        // As the asserts below show, the type is saved as the chosen item's text, while scale and
        // capital are saved as the wheel index itself (2 and 4).
        wheel(commerce, R.id.tv_type, 3);
        wheel(commerce, R.id.tv_num, 2);
        wheel(commerce, R.id.tv_money, 4);
        assertEquals("农民专业合作社", ((TextView) commerce.findViewById(R.id.tv_type)).getText().toString());
        ((EditText) commerce.findViewById(R.id.et_name)).setText("张明");
        ((EditText) commerce.findViewById(R.id.et_scope)).setText("蔬菜种植");
        commerce.findViewById(R.id.btn_confirm).performClick();
        TestServer.await(() -> "修改成功".equals(latestText(R.id.tv_des)));

        CoreDeptInfoBean.CoreDeptVoDTO dept = dept();
        assertEquals("农民专业合作社", dept.getBusinessType());
        assertEquals(2, dept.getEnterpriseScale());
        assertEquals(4, dept.getRegisteredCapital());
        assertEquals("张明", dept.getCertificateName());
        assertEquals("蔬菜种植", dept.getBusinessScope());
    }

    @Test
    public void baseInfoSavesTypesAndPosition() {
        BaseInfoManageActivity base = open(simpleInfo(), R.id.ll_base_info, BaseInfoManageActivity.class);
        EditText name = base.findViewById(R.id.et_dept_name);
        TestServer.await(() -> name.getText().length() > 0);

        // Enterprise and management types are saved one above the wheel index: item 1 becomes 2
        // and item 0 becomes 1.
        wheel(base, R.id.tv_enterprise_type, 1);
        wheel(base, R.id.tv_manager_type, 0);
        base.findViewById(R.id.tv_subject_type).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        // Clicks the row at index 2 of the type list before confirming; the saved value is checked
        // as a comma-separated string.
        SubjectSearchTest.row(types.findViewById(R.id.recyclerView), 2).performClick();
        types.findViewById(R.id.acb_ok).performClick();
        ((EditText) base.findViewById(R.id.et_longitude)).setText("120.15");
        ((EditText) base.findViewById(R.id.et_latitude)).setText("30.28");
        base.findViewById(R.id.btn_confirm).performClick();
        TestServer.await(() -> "修改成功".equals(latestText(R.id.tv_des)));

        CoreDeptInfoBean.CoreDeptVoDTO dept = dept();
        assertEquals(2, dept.getEnterpriseType());
        assertEquals(1, dept.getManagementType());
        assertEquals("1,3", dept.getSubjectType());
        assertEquals("120.15", dept.getLongitude());
        // The name was loaded but never edited, so this checks that saving keeps fields it did not
        // touch.
        assertEquals("示例农业发展有限公司", dept.getDeptName());
    }

    @Test
    public void emptyFormsAskForInput() {
        // Built with no intent and no login, so the form is empty when confirm is clicked, and a
        // toast is expected instead.
        CommerceInfoActivity commerce = Robolectric.buildActivity(CommerceInfoActivity.class).setup().get();
        commerce.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入工商信息", ShadowToast.getTextOfLatestToast());
        BaseInfoManageActivity base = Robolectric.buildActivity(BaseInfoManageActivity.class).setup().get();
        base.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入基础信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deptInfoThatFailsToLoadShowsTheErrorView() {
        TestServer.logIn("qiye01", "Qy123456");
        SpUtil.put(App.getInstance(), "deptid", "D404"); // a subject the server doesn't have
        SpUtil.put(App.getInstance(), "deptName", "示例主体");
        // All three screens read the same stored subject id, and the lambda passes only when every
        // one of them shows its retry view.
        CommerceInfoActivity commerce = Robolectric.buildActivity(CommerceInfoActivity.class).setup().get();
        BaseInfoManageActivity base = Robolectric.buildActivity(BaseInfoManageActivity.class).setup().get();
        DeptInfoActivity info = Robolectric.buildActivity(DeptInfoActivity.class).setup().get();
        TestServer.await(() -> showsError(commerce) && showsError(base) && showsError(info));
    }

    private static boolean showsError(Activity screen) {
        View retry = screen.findViewById(R.id.xloading_retry);
        // findViewById gives null when the layout has no such view. isShown also requires every
        // ancestor to be visible.
        return retry != null && retry.isShown();
    }

    /** The enterprise user's DeptPerfect screen, then its 简易信息 entry. */
    static PerfectSimpleInfoActivity simpleInfo() {
        return open(perfect(), R.id.ll_5, PerfectSimpleInfoActivity.class);
    }

    static DeptPerfectActivity perfect() {
        // Logs in before building the screen, so every caller starts from the same user.
        TestServer.logIn("qiye01", "Qy123456");
        return Robolectric.buildActivity(DeptPerfectActivity.class).setup().get();
    }

    /** Clicks the view and starts the activity that the click asks for, which must be of the given class. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        // The click must start an activity. getNextStartedActivity takes the intent off the queue
        // and returns null when there is none, which makes the next line throw a
        // NullPointerException.
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, post-create and resume and makes the activity visible, so its
        // views are laid out and respond to clicks.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens a bottom wheel dialog from the view, turns the wheel to the item and confirms. */
    private static void wheel(AppCompatActivity activity, int viewId, int item) {
        activity.findViewById(viewId).performClick();
        // Idling runs the pending fragment transaction, so the dialog fragment and its view exist
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up by the tag bottom_dialog; a dialog shown under any other tag gives a
        // NullPointerException here.
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bottom_dialog")).getView();
        ((WheelView) dialog.findViewById(R.id.wheelview)).setCurrentItem(item);
        dialog.findViewById(R.id.tv_ok).performClick();
        // The second idle lets work posted by the confirm click finish before the caller reads the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String latestText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Looks only at the most recently shown dialog; returns null when there is none or it
        // lacks the view.
        TextView view = dialog == null ? null : dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** A small PNG in the app's cache folder. */
    static File image(String name) throws IOException {
        // Reusing a name overwrites the earlier file. EnterprisePhotosTest posts OCR presets whose
        // key is one of these same names.
        File file = new File(App.getInstance().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored. The stream is closed before the
            // file is returned.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The subject D001 as the server now keeps it. */
    static CoreDeptInfoBean.CoreDeptVoDTO dept() {
        // A fresh view model bound to no screen; it always asks for subject D001, whatever deptid
        // is stored.
        DeptInfoViewModel vm = new DeptInfoViewModel();
        vm.setDeptId("D001");
        vm.getCoreDeptInFo();
        // Waits until the LiveData holds a response, then unwraps the core subject from it.
        TestServer.await(() -> vm.getDeptInfoLiveData().getValue() != null);
        return vm.getDeptInfoLiveData().getValue().getCoreDeptVo();
    }
}
