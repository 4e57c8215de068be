/*
 * Runs the certificate and photo flows against the shared TestServer. OCR results are preset by
 * posting to /test/ocr, keyed by the same file name that image() writes. The app's image requests
 * are answered by pick, which also steps through the lcw picker screen when the app started that.
 * Recognition flows go module(), then pick, then identify(), and save from ImageIdentifyActivity.
 * The direct screens are built with Robolectric alone. Each save is checked by reading subject
 * D001 back with dept().
 */
package com.example.txassistant;

import static com.example.txassistant.EnterpriseInfoTest.dept;
import static com.example.txassistant.EnterpriseInfoTest.image;
import static com.example.txassistant.EnterpriseInfoTest.latestText;
import static com.example.txassistant.EnterpriseInfoTest.open;
import static com.example.txassistant.EnterpriseInfoTest.perfect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.txassistant.app.App;
import com.example.txassistant.beans.CoreDeptInfoBean;
import com.example.txassistant.ui.activitys.BusinessLicenseActivity;
import com.example.txassistant.ui.activitys.ImageIdentifyActivity;
import com.example.txassistant.ui.activitys.PerfectAddValInfoActivity;
import com.example.txassistant.ui.activitys.PerfectBaseModuleActivity;
import com.example.txassistant.ui.activitys.SFZUpdateActivity;
import com.example.txassistant.ui.activitys.ScenePhotosActivity;
import com.example.txassistant.utils.SpUtil;
import com.example.txassistant.viewmodel.SFZUpdateViewModel;
import com.example.txassistant.viewmodel.ScenePhotosViewModel;
import com.example.txassistant.viewmodel.UploadImageViewModel;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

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
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Certificates and photos, with the two certificate screens that nothing opens: ID card, business licence, scene photos and video. */
@RunWith(RobolectricTestRunner.class)
public class EnterprisePhotosTest {

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Test
    public void businessLicenceIsRecognisedAndReplaced() throws Exception {
        // Presets what recognition returns for an image uploaded as licence.png; post fails the
        // test unless the server's answer contains the quoted code 200.
        post("/test/ocr?kind=businessLicense&key=licence.png", "{\"companyName\":\"示例农业发展有限公司\","
                + "\"socialCreditCode\":\"91330102MA2AGRI01X\",\"legalPerson\":\"张明\",\"address\":\"示例区农场路1号\","
                + "\"registeredCapital\":\"3\",\"type\":\"有限责任公司\",\"dateOfIncorporation\":\"2015年06月06日\"}");
        PerfectBaseModuleActivity module = module();
        // tv_yyzz in the add sheet chooses the business licence; pick then answers the image
        // request that choice starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yyzz).performClick();
        pick(module, image("licence.png"));
        // Waits for the module to start ImageIdentify, which comes after the server has recognised
        // the image.
        ImageIdentifyActivity identify = identify(module);
        // Recognised fields are shown with a label prefix, which is why the expected strings carry
        // one.
        TestServer.await(() -> "类型：有限责任公司".equals(text(identify, R.id.tv_business_type)));
        assertEquals("营业执照编号：91330102MA2AGRI01X", text(identify, R.id.tv_license_mark));

        identify.findViewById(R.id.tv_save).performClick();
        // The recognised licence number differs from the one the subject holds, so saving first
        // asks whether to replace it.
        assertEquals("当前营业执照与已认证营业执照不一致，\n是否替换？", latestText(R.id.tv_msg));
        ShadowDialog.getLatestDialog().findViewById(R.id.acb_ok).performClick();
        TestServer.await(() -> "操作成功".equals(latestText(R.id.tv_des)));
        CoreDeptInfoBean.CoreDeptVoDTO dept = dept();
        assertEquals("91330102MA2AGRI01X", dept.getLicenseMark());
        assertEquals("张明", dept.getCertificateName());
        // The incorporation date is saved in dash-separated form, not in the form recognition
        // returned.
        assertEquals("2015-06-06", dept.getRegistrstionTime());
        // The saved image is an address under /files/ at the server base URL taken from the
        // txassistant.url property.
        assertTrue(dept.getBusinessLicenseJustImage().startsWith(System.getProperty("txassistant.url") + "/files/"));
    }

    @Test
    public void idCardOfAnotherPersonIsRefusedThenTheLegalPersonsSaved() throws Exception {
        TestServer.logIn("qiye01", "Qy123456");
        // Sets the subject's certificate name to match the card in id_legal.png, so only
        // id_other.png differs from it.
        post("/dept/modifyEnterpriseDept", "{\"deptId\":\"D001\",\"certificateName\":\"张明\"}");
        post("/test/ocr?kind=idCard&key=id_other.png", "{\"idCardType\":1,\"name\":\"李四\",\"idNumber\":\"330102199001011234\"}");
        post("/test/ocr?kind=idCard&key=id_legal.png", "{\"idCardType\":1,\"name\":\"张明\",\"idNumber\":\"330102198001015678\","
                + "\"gender\":\"男\",\"nation\":\"汉\"}");
        PerfectBaseModuleActivity module = module();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sfz).performClick();
        // First pick: a card whose recognised name differs, which the save refuses with a dialog.
        pick(module, image("id_other.png"));
        ImageIdentifyActivity identify = identify(module);
        identify.findViewById(R.id.tv_save).performClick();
        assertEquals("当前身份证法人与营业执照法人不一致，\n请上传法人身份证！", latestText(R.id.tv_msg));
        // Confirming the refusal dialog leaves the identify screen open for another try.
        ShadowDialog.getLatestDialog().findViewById(R.id.acb_ok).performClick();

        // The re-upload button is found by its text, and its image request is answered on the
        // identify screen, not on the module.
        withText(identify.getWindow().getDecorView(), "重新上传").performClick();
        pick(identify, image("id_legal.png"));
        TestServer.await(() -> "姓名：张明".equals(text(identify, R.id.tv_certificate_name)));
        Thread.sleep(600); // the save button drops a second tap within 500 ms
        identify.findViewById(R.id.tv_save).performClick();
        TestServer.await(() -> "操作成功".equals(latestText(R.id.tv_des)));
        CoreDeptInfoBean.CoreDeptVoDTO dept = dept();
        assertEquals("330102198001015678", dept.getCertificateNumber());
        assertTrue(dept.getCertificatePostitve().startsWith(System.getProperty("txassistant.url") + "/files/"));
    }

    @Test
    public void unrecognisedImageAsksForTheRightOne() throws Exception {
        PerfectBaseModuleActivity module = module();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sfz).performClick();
        pick(module, image("landscape.png"));
        // No OCR preset was posted for landscape.png; the module shows this message in a dialog
        // instead of going on.
        TestServer.await(() -> "请上传正确的身份证图片!".equals(latestText(R.id.tv_msg)));
        // pick cleared earlier started intents, so null here shows that no screen was started
        // after the result.
        assertNull(shadowOf(module).getNextStartedActivity());
    }

    @Test
    public void idCardUpdateSavesBothSides() throws Exception {
        TestServer.logIn("qiye01", "Qy123456");
        SFZUpdateActivity sfz = Robolectric.buildActivity(SFZUpdateActivity.class).setup().get();
        // Submitting before any photo gives a toast instead of a save.
        sfz.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());

        grant(sfz);
        sfz.findViewById(R.id.iv_z).performClick();
        // Front side from the gallery (tv_xc), back side from the camera (tv_pz); pick answers
        // either kind of request the same way.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xc).performClick();
        pick(sfz, image("front.png"));
        sfz.findViewById(R.id.iv_b).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pz).performClick();
        pick(sfz, image("back.png"));
        SFZUpdateViewModel vm = new ViewModelProvider(sfz).get(SFZUpdateViewModel.class);
        // Both uploads must finish first, since the expected addresses are read from these two
        // view-model fields.
        TestServer.await(() -> vm.certificatePostitve != null && vm.certificateMegative != null);
        Thread.sleep(600); // the submit button drops a second tap within 500 ms
        sfz.findViewById(R.id.btn_submit).performClick();
        TestServer.await(() -> "操作成功".equals(latestText(R.id.tv_des)));
        assertEquals(vm.certificatePostitve.getHttpAddress(), dept().getCertificatePostitve());
        assertEquals(vm.certificateMegative.getHttpAddress(), dept().getCertificateMegative());
    }

    @Test
    public void businessLicencePhotoIsSaved() throws Exception {
        TestServer.logIn("qiye01", "Qy123456");
        BusinessLicenseActivity licence = Robolectric.buildActivity(BusinessLicenseActivity.class).setup().get();
        licence.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先上传营业执照或者请稍后重试。", ShadowToast.getTextOfLatestToast());

        grant(licence);
        licence.findViewById(R.id.iv_business).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pz).performClick();
        // peek leaves the request in the queue, so pick can still take it and answer it.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(licence).peekNextStartedActivityForResult().intent.getAction());
        // The camera request is answered with a file Uri as data, just like a gallery pick.
        pick(licence, image("licence_photo.png"));
        UploadImageViewModel upload = new ViewModelProvider(licence).get(UploadImageViewModel.class);
        TestServer.await(() -> upload.isUploaded);
        Thread.sleep(600); // the submit button drops a second tap within 500 ms
        licence.findViewById(R.id.btn_submit).performClick();
        TestServer.await(() -> "操作成功".equals(latestText(R.id.tv_des)));
        assertEquals(upload.data.getHttpAddress(), dept().getBusinessLicenseJustImage());
    }

    @Test
    public void scenePhotosAndVideoArePickedUploadedAndSaved() throws Exception {
        TestServer.logIn("qiye01", "Qy123456");
        PerfectAddValInfoActivity addVal = Robolectric.buildActivity(PerfectAddValInfoActivity.class).setup().get();
        ScenePhotosActivity scene = open(addVal, R.id.ll_2, ScenePhotosActivity.class);
        ScenePhotosViewModel vm = new ViewModelProvider(scene).get(ScenePhotosViewModel.class);
        // rv_1 holds door photos and rv_10 the video; in each list the last row is the upload
        // tile, which starts a pick.
        RecyclerView doorHead = scene.findViewById(R.id.rv_1), video = scene.findViewById(R.id.rv_10);
        // Waits for the submit button to be shown before touching the lists.
        TestServer.await(() -> scene.findViewById(R.id.btn_submit).isShown());

        grant(scene);
        // Clicks the door list's upload tile; pick returns both files, the second through
        // ClipData.
        SubjectSearchTest.row(doorHead, doorHead.getAdapter().getItemCount() - 1).performClick();
        pick(scene, image("gate.png"), image("gate2.png"));
        SubjectSearchTest.row(video, video.getAdapter().getItemCount() - 1).performClick();
        // Written to the cache folder next to the PNGs and returned to the video list's pick
        // request.
        File mp4 = new File(App.getInstance().getCacheDir(), "promo.mp4");
        try (FileOutputStream out = new FileOutputStream(mp4)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        pick(scene, mp4);
        // The view model's isCompleteUpdateed must return true before the lists are changed.
        TestServer.await(vm::isCompleteUpdateed);
        int before = doorHead.getAdapter().getItemCount();
        // With the upload tile last and the two new photos just before it, index before - 3 is the
        // earlier of those two; its close icon removes that row.
        SubjectSearchTest.row(doorHead, before - 3).findViewById(R.id.iv_close).performClick();
        assertEquals(before - 1, doorHead.getAdapter().getItemCount());

        scene.findViewById(R.id.btn_submit).performClick();
        TestServer.await(() -> "提交成功".equals(latestText(R.id.tv_des)));
        // The saved door image must be the address of the first photo left in the list.
        assertEquals(vm.getImageList1().get(0).address, dept().getDoorHeadImage());
        assertEquals(vm.getImageList10().get(0).address, dept().getPromotionalVideo());

        Thread.sleep(600); // the photos row drops a second tap within 500 ms
        ScenePhotosActivity reopened = open(addVal, R.id.ll_2, ScenePhotosActivity.class);
        RecyclerView saved = reopened.findViewById(R.id.rv_1);
        TestServer.await(() -> reopened.findViewById(R.id.btn_submit).isShown());
        // Idling lets the RecyclerView lay out its rows, so getChildCount counts them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, saved.getChildCount()); // the photo kept, then the upload tile
        grant(reopened);
        // Child 1 is the upload tile; tapping it must start a picker, so the list can still be
        // edited after a reload.
        saved.getChildAt(1).performClick();
        assertNotNull(shadowOf(reopened).getNextStartedActivityForResult());
    }

    @Test
    public void submittingWithNoPhotosAsksThenClearsThem() throws Exception {
        TestServer.logIn("qiye01", "Qy123456");
        // A path under /files/ at the test server, used only as a value stored in otherImage.
        String photo = System.getProperty("txassistant.url") + "/files/none.png";
        post("/dept/modifyEnterpriseDept", "{\"deptId\":\"D001\",\"otherImage\":\"" + photo + "\"}");
        // Reaches the same screen through DeptPerfect's ll_6 entry instead of PerfectAddValInfo.
        ScenePhotosActivity scene = open(perfect(), R.id.ll_6, ScenePhotosActivity.class);
        RecyclerView other = scene.findViewById(R.id.rv_11);
        TestServer.await(() -> scene.findViewById(R.id.btn_submit).isShown());
        for (int id : new int[]{R.id.rv_1, R.id.rv_2, R.id.rv_3, R.id.rv_4, R.id.rv_5, R.id.rv_6, R.id.rv_7, R.id.rv_8, R.id.rv_9, R.id.rv_10, R.id.rv_11}) {
            // Each close click removes row 0 until only the upload tile is left, in all eleven
            // lists.
            RecyclerView list = scene.findViewById(id);
            while (list.getAdapter().getItemCount() > 1) SubjectSearchTest.row(list, 0).findViewById(R.id.iv_close).performClick();
        }
        assertEquals(1, other.getAdapter().getItemCount());

        scene.findViewById(R.id.btn_submit).performClick();
        // Advances the main looper clock by 300 ms, so work posted with up to that delay runs
        // before the dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("继续提交会清空所有已上传图片，\n是否继续提交？", latestText(R.id.tv_msg));
        // Confirming submits with every list empty, after which the server holds no value for
        // either image field checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.acb_ok).performClick();
        TestServer.await(() -> "提交成功".equals(latestText(R.id.tv_des)));
        assertNull(dept().getOtherImage());
        assertNull(dept().getDoorHeadImage());
    }

    /** PerfectBaseModule from DeptPerfect, its subject loaded, with the 新增 sheet open. */
    private static PerfectBaseModuleActivity module() {
        PerfectBaseModuleActivity module = open(perfect(), R.id.ll_4, PerfectBaseModuleActivity.class);
        // Searching from the decor view covers the whole window, not only the content layout.
        View root = module.getWindow().getDecorView();
        // Waits until a shown text view reading 新增 exists in the window.
        TestServer.await(() -> withText(root, "新增") != null);
        // Permissions are granted before the sheet opens, because its choices start image
        // requests.
        grant(module);
        withText(root, "新增").performClick();
        return module;
    }

    /** The ImageIdentify screen that PerfectBaseModule opens once the server has recognised the image. */
    private static ImageIdentifyActivity identify(PerfectBaseModuleActivity module) {
        // peek only checks that an intent was started; the next line takes that intent and builds
        // the screen from it.
        TestServer.await(() -> shadowOf(module).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ImageIdentifyActivity.class, shadowOf(module).getNextStartedActivity()).setup().get();
    }

    private static void grant(Activity activity) {
        // Storage and camera are both granted, so either choice in a photo dialog can go ahead.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Answers the image picker that the activity asked for with the files: the device's picker hands back file Uris,
     * through the lcw picker's stand-in screen when that is the one asked for.
     */
    private static void pick(Activity activity, File... files) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // The first file is always the data Uri; an empty array throws here. With more files, all
        // of them, the first included, also go into ClipData.
        Intent answer = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            // newRawUri with an empty label holds the first file, and the loop adds the rest in
            // order.
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            answer.setClipData(clip);
        }
        // Only an explicit request for ImagePickerActivity goes through the picker screen; gallery
        // and camera intents have no component and are answered directly.
        if (asked.intent.getComponent() != null && ImagePickerActivity.class.getName().equals(asked.intent.getComponent().getClassName())) {
            ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, asked.intent).setup().get();
            // The picker's own outgoing request gets the answer, and the result the picker then
            // sets replaces it.
            shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
            answer = shadowOf(picker).getResultIntent();
        }
        // Clearing queued starts means later checks see only the activities started because of
        // this result.
        shadowOf(activity).clearNextStartedActivities();
        // Passing the asked intent back lets the activity match its own request code.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, answer);
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The shown text view with this text. */
    private static View withText(View view, String text) {
        // Depth-first over the view tree. Returns the first shown TextView whose whole text equals
        // the given text, or null.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** POST of a JSON body to the server, as the logged-in user when there is one. */
    private static void post(String path, String json) throws IOException {
        // Reads the token at call time, so calls made after logIn in a test carry that user's
        // token.
        Request request = new Request.Builder().url(System.getProperty("txassistant.url") + path)
                .header("Authorization", "Bearer " + SpUtil.getString(App.getInstance(), "token"))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // execute runs synchronously; try-with-resources closes the response once the body has
        // been read.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // Passes when the quoted string 200 appears anywhere in the body.
            assertTrue(response.body().string().contains("\"200\""));
        }
    }
}
