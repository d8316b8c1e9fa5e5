/*
 * Shows a Baidu map with one marker overlay. onCreate creates the BMapManager with the API key and
 * binds it through initMapActivity. It then turns on the zoom controls and adds a
 * SampleItemizedOverlay drawn with the app icon. The manager's lifecycle follows the activity's:
 * start on resume, stop on pause, destroy on destroy.
 */
package com.bridetor.henan.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.bridetor.henan.R;

public class BaiDu_SuYiActivity extends MapActivity{
	MapView mapView;    

	//地图控制器  
	private MapController mapController;   

	private String apiKey="YOUR_BAIDU_MAP_KEY";
	//管理地图数据  
	private BMapManager mapManager;   

	@Override  
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.poiadd);
		//得到地图控件  
		mapView = (MapView)findViewById(R.id.bmapView);
		 
		// 将key和MapView绑定
		mapManager=new BMapManager(this);
		// The manager must be initialised with the key before initMapActivity hands it to the map
		// activity.
		mapManager.init(apiKey,new MapPermissionListener(this));
		initMapActivity(mapManager);

		mapView.setBuiltInZoomControls(true);  
		mapController=mapView.getController(); 

		Drawable marker=getResources().getDrawable(R.drawable.icon);  //得到需要标在地图上的资源
		
		mapView.getOverlays().add(new SampleItemizedOverlay(this, marker));

	}  

	@Override  
	protected void onDestroy() {  
		super.onDestroy();
		// The field is set to null after destroy, so a later lifecycle call cannot use a destroyed
		// manager.
		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
		}
	}  

	@Override  
	protected void onPause() {   
		super.onPause();
		if (mapManager != null) {
			mapManager.stop();
		}
	}  

	@Override  
	protected void onResume() { 
		super.onResume();
		if (mapManager != null) {
			mapManager.start();
		}
	}  

	@Override   
	protected boolean isRouteDisplayed() {   
		return false;   
	}   

}
