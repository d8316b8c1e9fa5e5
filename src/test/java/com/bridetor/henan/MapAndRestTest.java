/*
 * Drives the branch-map screen in a logged-in session and checks what the map shows after a
 * search. openMap logs in and follows the 营业网点 menu entry. search fills in the city and keyword,
 * taps the button and idles the main looper. titles reads the resulting overlay back as a list of
 * item titles, which the first two tests compare with the expected branches. The third test starts
 * three screens directly after logging in and checks that they come up.
 */
package com.bridetor.henan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.PoiOverlay;
import com.bridetor.henan.ui.ActivityLogin;
import com.bridetor.henan.ui.ActivityTestDemo;
import com.bridetor.henan.ui.BaiDu_SuYiActivity;
import com.bridetor.henan.ui.DebugActivity;
import com.bridetor.henan.ui.PoiSearch;
import com.bridetor.henan.ui.SampleItemizedOverlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The branch map (营业网点) and the demo screens nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class MapAndRestTest extends BankTestBase {

	/** Logs in and opens 营业网点 from the menu. */
	private PoiSearch openMap() {
		ActivityLogin login = loggedIn("100000001", "abc123");
		openMenu(login, "营业网点");
		return follow(login);
	}

	/** Types the city and keyword and taps 搜索; the answer comes on the main looper. */
	private static void search(PoiSearch map, String city, String keyword) {
		((EditText) map.findViewById(R.id.city)).setText(city);
		((EditText) map.findViewById(R.id.searchkey)).setText(keyword);
		click(map.findViewById(R.id.search));
		// Without idling, the search reply still sits queued on the main looper, so the overlay
		// and dialogs would not yet reflect it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> titles(ItemizedOverlay overlay) {
		List<String> titles = new ArrayList<String>();
		// Walks the items by index from 0 to size minus one, so the order is the overlay's own and
		// an empty overlay gives an empty list.
		for (int i = 0; i < overlay.size(); i++) {
			titles.add(overlay.getItem(i).getTitle());
		}
		return titles;
	}

	@Test
	public void branchMapShowsTheCitysMatchingPoints() {
		PoiSearch map = openMap();
		MapView view = (MapView) map.findViewById(R.id.bmapView);
		search(map, "郑州市", "支行");
		// Once the looper is idle the progress dialog must be gone, and the map holds exactly one
		// overlay.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(1, view.getOverlays().size());
		PoiOverlay points = (PoiOverlay) view.getOverlays().get(0);
		assertEquals(Arrays.asList("示例银行郑州金水支行", "示例银行郑州二七支行", "示例银行郑州高新区支行"), titles(points));
		// The map is centred on the first result, here the 金水 branch.
		assertEquals(points.getItem(0).getPoint(), view.getMapCenter());
	}

	@Test
	public void keywordElsewhereOffersCitiesAndNoMatchSaysSo() {
		PoiSearch map = openMap();
		MapView view = (MapView) map.findViewById(R.id.bmapView);
		search(map, "开封", "西工");
		AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
		// A keyword found only in another city produces a chooser listing that city with its hit
		// count; picking item 0 and idling again loads that city's branches.
		assertEquals("洛阳(1)", cities.getListView().getAdapter().getItem(0));
		shadowOf(cities).clickOnItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("示例银行洛阳西工支行"), titles((PoiOverlay) view.getOverlays().get(0)));

		search(map, "郑州", "加油站");
		// A search with no hits shows only a toast and leaves the previous overlay, the single 洛阳
		// branch, on the map.
		assertEquals("无搜索结果", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(Arrays.asList("示例银行洛阳西工支行"), titles((PoiOverlay) view.getOverlays().get(0)));
	}

	@Test
	public void demoScreensStartInASession() {
		loggedIn("100000001", "abc123");
		// Each screen is built straight after logging in rather than reached through a menu.
		BaiDu_SuYiActivity sample = Robolectric.buildActivity(BaiDu_SuYiActivity.class).setup().get();
		MapView view = (MapView) sample.findViewById(R.id.bmapView);
		assertEquals(Arrays.asList("A", "B", "C", "D"), titles((SampleItemizedOverlay) view.getOverlays().get(0)));

		ActivityTestDemo demo = Robolectric.buildActivity(ActivityTestDemo.class).setup().get();
		assertFalse(demo.isFinishing());
		assertTrue(demo.findViewById(R.id.banklimit_button).isShown());

		DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
		assertFalse(debug.isFinishing());
	}
}
