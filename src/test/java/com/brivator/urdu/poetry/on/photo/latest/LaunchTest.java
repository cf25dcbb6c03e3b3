/*
 * Finds the launcher activity by asking the package manager rather than naming it, so the
 * manifest's launcher entry is checked too. The single test checks that the editor starts with a
 * 2100 x 2100 background from the sad gallery, that all twelve toolbar buttons are visible, and
 * that storage write permission was requested. It then saves a picture of the whole window.
 */
package com.brivator.urdu.poetry.on.photo.latest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.brivator.urdu.poetry.on.photo.latest.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The start command: launches the app as Android does, from the manifest's MAIN/LAUNCHER intent,
 * and writes what the screen shows to target/launch-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

	@Test
	public void launcherOpensEditorOnASadBackground() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Exactly one match is required; none, or a second LAUNCHER activity in the package, fails
		// the assertEquals.
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0);
		assertEquals(1, found.size());
		launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
		// The unchecked cast is needed because Class.forName returns a Class<?>.
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launched = (Class<? extends Activity>) Class.forName(
				found.get(0).activityInfo.name);
		Activity activity = Robolectric.buildActivity(launched, launcher).setup().get();

		// The background's centre pixel at (1050, 1050) must equal the top-left pixel of some sad
		// drawable, so the check holds whichever sad background was chosen.
		Bitmap background = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.editPhoto))
				.getDrawable()).getBitmap();
		assertEquals(2100, background.getWidth());
		assertEquals(2100, background.getHeight());
		Set<Integer> sadColors = new HashSet<Integer>();
		for (int id : Constant.sadGallery) {
			sadColors.add(BitmapFactory.decodeResource(activity.getResources(), id).getPixel(0, 0));
		}
		assertTrue(sadColors.contains(background.getPixel(1050, 1050)));
		for (int id : new int[] { R.id.petoryBtn, R.id.frameBtn, R.id.customgallery,
				R.id.userPhotoBtn, R.id.txtBtn, R.id.fontBtn, R.id.fontColorBtn,
				R.id.fontColorBtn1, R.id.undoBtn, R.id.redoBtn, R.id.resetBtn, R.id.saveBtn }) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
		// Only the first permission of the most recent request is checked.
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

		// The decor view covers the whole window, so the PNG shows the toolbar as well as the
		// picture; the target path is relative to the directory the tests run in.
		View screen = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		File png = new File("target/launch-screen.png");
		FileOutputStream out = new FileOutputStream(png);
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
