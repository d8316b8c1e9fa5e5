/*
 * Stand-in for the Baidu map SDK's MKSearch (com.baidu.mapapi, not served anywhere). Its search
 * service cannot be had: poiSearchInCity answers from the points in pois.txt (format at its top),
 * filtered by the city and keyword, and hands the result to the listener on the main thread, as
 * the SDK does.
 */
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MKSearch {

	public static final int TYPE_POI_LIST = 0;
	public static final int ERROR_RESULT_NOT_FOUND = 100;

	static final String DATA_FILE = "stubs/android/com/baidu/mapapi/pois.txt";

	private static List<MKPoiInfo> points;

	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	/** Searches key in city; the answer goes to the listener's onGetPoiResult. Returns 0. */
	public int poiSearchInCity(String city, String key) {
		String keyword = key == null ? "" : key.trim();
		String town = cityName(city);
		ArrayList<MKPoiInfo> found = new ArrayList<MKPoiInfo>();
		Map<String, MKCityListInfo> others = new LinkedHashMap<String, MKCityListInfo>();
		for (MKPoiInfo p : points()) {
			if (!p.name.contains(keyword) && !p.address.contains(keyword)) {
				continue;
			}
			if (cityName(p.city).equals(town)) {
				found.add(p);
			} else {
				MKCityListInfo info = others.get(p.city);
				if (info == null) {
					info = new MKCityListInfo();
					info.city = p.city;
					others.put(p.city, info);
				}
				info.num++;
			}
		}
		final MKPoiResult result;
		final int error;
		if (!found.isEmpty()) {
			result = new MKPoiResult(found, new ArrayList<MKCityListInfo>());
			error = 0;
		} else if (!others.isEmpty()) {
			result = new MKPoiResult(found, new ArrayList<MKCityListInfo>(others.values()));
			error = 0;
		} else {
			result = null;
			error = ERROR_RESULT_NOT_FOUND;
		}
		final MKSearchListener target = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				target.onGetPoiResult(result, TYPE_POI_LIST, error);
			}
		});
		return 0;
	}

	private static String cityName(String city) {
		String name = city == null ? "" : city.trim();
		return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
	}

	/** The points of pois.txt, read once; none when the file cannot be found. */
	static synchronized List<MKPoiInfo> points() {
		if (points != null) {
			return points;
		}
		points = new ArrayList<MKPoiInfo>();
		try {
			InputStream in = MKSearch.class.getResourceAsStream("pois.txt");
			if (in == null && new File(DATA_FILE).isFile()) {
				in = new FileInputStream(DATA_FILE);
			}
			if (in == null) {
				return points;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			for (String line; (line = reader.readLine()) != null;) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split("\\|", -1);
				MKPoiInfo p = new MKPoiInfo();
				p.city = f[0];
				p.name = f[1];
				p.address = f[2];
				p.pt = new GeoPoint((int) Math.round(Double.parseDouble(f[3]) * 1E6),
						(int) Math.round(Double.parseDouble(f[4]) * 1E6));
				points.add(p);
			}
			reader.close();
		} catch (IOException e) {
			points.clear();
		}
		return points;
	}
}
