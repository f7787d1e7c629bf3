/*
 * Edits the profile from the Mine tab's avatar and checks that the backend received the changes.
 * After logging in as "Dee" and opening AccountInfoActivity, it walks the avatar path. The photo
 * dialog starts a picker, and the test returns a PNG it wrote to the cache. The activity then
 * starts the uCrop screen. The test backs uCrop's output URI with an in-memory stream, runs
 * UCropActivity, feeds its result back, and waits for the backend's avatar path. Last, it changes
 * the nickname and gender, saves, and checks the backend user's fields.
 */
package com.md.playlet.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.md.playlet.AppStart;
import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.account.activity.AccountInfoActivity;
import com.md.playlet.feature.common.dialog.SelectPhotoDialog;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import stubs.backend.BackendState;

/** A10: editing the nickname, gender and avatar from the Mine tab's avatar. */
@RunWith(PlayletTestRunner.class)
public class AccountInfoTest {

    @Test
    public void theNicknameAndGenderAreSavedAndAPickedPhotoIsCroppedAndUploaded() throws Exception {
        MainActivity activity = AppStart.toTabs();
        BackendState.User user = Mine.login("Dee");
        AccountInfoActivity info = Mine.clickToOpen(AppStart.openMine(activity).getBinding().ivUser, AccountInfoActivity.class);
        assertEquals("Dee", info.getContentBinding().etName.getText().toString());
        // tvSecrecy is checked when the screen opens for this freshly logged-in user.
        assertTrue(info.getContentBinding().tvSecrecy.isChecked());

        // the avatar: the photo picker hands back a picture, the crop screen cuts it, it is uploaded
        info.getContentBinding().ivAvatar.performClick();
        SelectPhotoDialog dialog = AppDriver.shown(info, SelectPhotoDialog.class);
        dialog.getBinding().tvSelectPhoto.performClick();
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        // The picked photo is a 400 by 300 PNG written to the activity's cache dir, so the crop
        // step has a real image file to read.
        File photo = new File(info.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Mine.shared(photo)));
        // The crop screen starts only after the picker result is handled, possibly after posted
        // work, so the test waits for it.
        AppDriver.idleUntil("the crop screen", () -> shadowOf(info).peekNextStartedActivityForResult() != null);
        Intent cropIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        // the system's media store keeps the cropped picture (Robolectric has none)
        Uri output = cropIntent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // The output stream and the input supplier share one buffer, so what uCrop writes to the
        // output URI can be read back from that URI afterwards.
        shadowOf(info.getContentResolver()).registerOutputStream(output, stored);
        shadowOf(info.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(stored.toByteArray()));
        // Only create() is run, and uCrop's result must already be RESULT_OK at that point.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // uCrop's result code and intent are handed back to the profile screen as the crop's
        // result.
        shadowOf(info).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The upload is complete once the backend's avatar value starts with "/avatar/".
        AppDriver.idleUntil("the upload", () -> PlayletTestRunner.backend.state().user(user.userId).avatar.startsWith("/avatar/"));

        info.getContentBinding().etName.setText("Dee Dee");
        // tvFemale is saved as sex 2 on the backend, as asserted below.
        info.getContentBinding().tvFemale.performClick();
        info.getContentBinding().saveText.performClick();
        // The screen finishes after the save, so isFinishing marks the save's end.
        AppDriver.idleUntil("the save", info::isFinishing);
        assertEquals("Dee Dee", PlayletTestRunner.backend.state().user(user.userId).nickName);
        assertEquals(2, PlayletTestRunner.backend.state().user(user.userId).sex);
    }
}
