/*
 * Drives the editor's two gallery buttons through the whole chain of pick, crop and return, using
 * images the test writes itself, then checks the resulting pixels. Other tests cover saving to the
 * shared Pictures folder, the cropper's and the writer's error paths, and the toasts of the
 * permission callback. Each test gets a fresh editor from EditorTestSupport.
 */
package com.brivator.urdu.poetry.on.photo.latest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** Gallery pick through CropRotateActivity, saving, and the storage permission's answers. */
public class PhotoTest extends EditorTestSupport {

	/** A PNG of the test's own: top half one colour, bottom half the other. */
	private File png(String name, int width, int height, int top, int bottom) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// The whole bitmap is filled with the bottom colour, then clipped to the top half and
		// filled again; for a 40 x 20 image the top colour covers rows 0 to 9.
		canvas.drawColor(bottom);
		canvas.clipRect(0, 0, width, height / 2);
		canvas.drawColor(top);
		File file = new File(editor.getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** Taps the button, picks the PNG, rotates it once in CropRotateActivity and presses Done. */
	private void pick(int button, File png) {
		tap(button);
		IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
		// The code and intent match what MenuActivityHelper.callGalleryApp starts.
		assertEquals(201, pick.requestCode);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());
		shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(png)));
		IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
		// Request code 202 runs CropRotateActivity, whose intent must carry the picked URI because
		// the cropper reads it from getData.
		assertEquals(202, crop.requestCode);
		assertEquals(CropRotateActivity.class.getName(), crop.intent.getComponent().getClassName());
		// The started activity is built here by hand with the editor's intent, and its OK is
		// passed back below with no data, because the picture comes back through the temporary
		// file.
		Activity cropper = Robolectric.buildActivity(CropRotateActivity.class, crop.intent).setup().get();
		cropper.findViewById(R.id.rotateBtn).performClick();
		cropper.findViewById(R.id.doneBtn).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
		shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, null);
	}

	private Bitmap background() {
		return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.editPhoto)).getDrawable())
				.getBitmap();
	}

	private File saveFolder() {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				editor.getString(R.string.app_name));
	}

	@Test
	public void galleryPictureBecomesTheRotatedSquareBackground() throws Exception {
		// The new picture arrives later, so waitFor keeps idling the looper until the drawable
		// holds a different bitmap object.
		final Bitmap before = background();
		pick(R.id.customgallery, png("back.png", 40, 20, Color.RED, Color.BLUE));
		waitFor(() -> background() != before);

		Bitmap after = background();
		// The 40 x 20 pick is rotated to 20 x 40 and cropped to its centred 20 x 20 square, yet it
		// ends up 2100 square like the starting background.
		assertEquals(2100, after.getWidth());
		assertEquals(2100, after.getHeight());
		// Turned clockwise, the bottom half is now on the left.
		assertEquals(1, count(Bitmap.createBitmap(after, 500, 1000, 1, 1), Color.BLUE));
		// 500 and 1600 lie well inside each half of the 2100-wide picture, away from the boundary
		// at 1050 where smoothing blends the two colours.
		assertEquals(1, count(Bitmap.createBitmap(after, 1600, 1000, 1, 1), Color.RED));
	}

	@Test
	public void userPhotoBecomesACentredLayerOverTheBackground() throws Exception {
		// Read before the pick, so an unchanged corner shows that the photo was added as a layer
		// and left the background visible.
		int corner = picture().getPixel(5, 5);
		// 80 x 40 rotates to 40 x 80 with yellow on the left, and its centred square is 40 x 40:
		// 800 pixels of each colour if laid unscaled, meeting at the picture's centre, so x - 10
		// is yellow and x + 10 green.
		pick(R.id.userPhotoBtn, png("user.png", 80, 40, Color.GREEN, Color.YELLOW));
		waitFor(() -> count(picture(), Color.GREEN) > 0);

		Bitmap picture = picture();
		int x = picture.getWidth() / 2, y = picture.getHeight() / 2;
		assertTrue(count(picture, Color.GREEN) >= 600);
		assertTrue(count(picture, Color.YELLOW) >= 600);
		assertEquals(1, count(Bitmap.createBitmap(picture, x - 10, y, 1, 1), Color.YELLOW));
		assertEquals(1, count(Bitmap.createBitmap(picture, x + 10, y, 1, 1), Color.GREEN));
		assertEquals(corner, picture.getPixel(5, 5));
		// A user photo alone is an edit that can be saved.
		tap(R.id.saveBtn);
		assertEquals(editor.getString(R.string.saveImg), lastToast());
	}

	@Test
	public void unreadablePictureShowsTheErrorDialog() {
		// The missing file leaves picture null, so the error alert appears and Done has no
		// listener; the click does nothing and no OK result is set.
		Activity cropper = Robolectric.buildActivity(CropRotateActivity.class,
				new Intent().setData(Uri.fromFile(new File("/no/such.png")))).setup().get();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		cropper.findViewById(R.id.doneBtn).performClick();
		assertNotEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
	}

	@Test
	public void saveWritesThePictureAndASecondSaveASecondFile() throws Exception {
		placeText("abc");
		tap(R.id.saveBtn);
		assertEquals(editor.getString(R.string.saveImg), lastToast());
		// saveReal names each file with createTempFile, so one save makes exactly one file, and
		// the second save below adds a second rather than overwriting it.
		File[] files = saveFolder().listFiles();
		assertEquals(1, files.length);
		// decodeFile needs java.io opened to Robolectric on Java 17, so the bytes are read here.
		byte[] bytes = Files.readAllBytes(files[0].toPath());
		Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		View photo = editor.findViewById(R.id.editPhoto);
		// The saved PNG has the size of the view as drawn, not the 2100-pixel background's size.
		assertEquals(photo.getWidth(), saved.getWidth());
		assertEquals(photo.getHeight(), saved.getHeight());

		tap(R.id.saveBtn);
		assertEquals(2, saveFolder().listFiles().length);
	}

	@Test
	public void saveBeforeAnyEditSaysSo() {
		// Nothing has been placed yet, so the save is refused with a toast.
		tap(R.id.saveBtn);
		assertEquals("No Edition Occured...", lastToast());
	}

	@Test
	public void failingWriteShowsErrorImg() throws Exception {
		// A plain file where the app's folder should be makes mkdirs fail without error and
		// createTempFile throw, which reaches the editor's error toast; the parent is created
		// first so that createNewFile can succeed.
		saveFolder().getParentFile().mkdirs();
		assertTrue(saveFolder().createNewFile());
		placeText("abc");
		tap(R.id.saveBtn);
		assertEquals(editor.getString(R.string.errorImg), lastToast());
	}

	@Test
	public void storagePermissionAnswersShowTheirToasts() {
		String[] storage = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
		int code = WorkONIMAGEActivity.EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE;
		// Calling the callback directly, once with a grant and once with a denial, runs both
		// branches without a system dialog.
		editor.onRequestPermissionsResult(code, storage, new int[] { PackageManager.PERMISSION_GRANTED });
		assertEquals("Permission Granted", lastToast());
		editor.onRequestPermissionsResult(code, storage, new int[] { PackageManager.PERMISSION_DENIED });
		assertEquals("Permission Denied By User, you are not Allowed to use this feature", lastToast());
	}
}
