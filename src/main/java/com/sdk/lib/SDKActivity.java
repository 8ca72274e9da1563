/*
 * Hosts a full-screen game whose page is loaded into a NativeClientCtrl from a URL built out of
 * PackageInfo values. onCreate sets up the window, stores this instance in a static field, may
 * start crash reporting, and shows a splash page with a loading overlay. It then creates the
 * native control and registers it with SdkManager, runs the initSdk hook, requests permissions,
 * and finally checks the network before enterGame starts loading. Every lifecycle callback is
 * forwarded to SdkManager, and pause and resume also go to the native control. Subclasses extend
 * this flow through initSdk and addPermission.
 */
package com.sdk.lib;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.miretec.sanwanwxb.R;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SDKActivity extends Activity {
	private static String TAG = "SDKActivity";
	/**
	 * Set only in onCreate, so it is null until the first activity is created; getMainActivity
	 * logs an error in that case but still returns null.
	 */
	private static Activity s_main_activity = null;
    private NativeClientCtrl m_native_ctrl = null;
    /**
     * Starts with two permissions; addPermission appends to this list without removing duplicates.
     */
    private List<String> permission_array = new ArrayList<String>() {{
		this.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		this.add(Manifest.permission.READ_PHONE_STATE);
	}};
    
	public static Activity getMainActivity()
	{
		if( s_main_activity == null ) Log.e(TAG, "[SDKActivity::getMainActivity Null]");
		return s_main_activity;
	}

	/**
	 * An empty array adds nothing, and a null array throws at the length check. To be requested,
	 * entries must be added before onCreate calls requestUserPermission, for example from an
	 * initSdk override, which runs just before it.
	 */
	protected void addPermission(String[] add_permission_array) {
		if( add_permission_array.length >= 1) {
			for (int index = 0; index < add_permission_array.length; index++) {
				this.permission_array.add(add_permission_array[index]);
			}
		}
	}

	private void requestUserPermission() {
		// Android 6.0以下不需要
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			// 读写文件 电话
			// 需要实时更换的流程，必须将已授权的权限排除掉
			List<String> mPermissionList = new ArrayList<>();
			mPermissionList.clear();
			// 检查权限，必须检查是否已有某个权限
			for( int index=0; index < permission_array.size(); index++ ) {
				if (ContextCompat.checkSelfPermission(this, permission_array.get(index)) != PackageManager.PERMISSION_GRANTED) {
					mPermissionList.add(permission_array.get(index)); // 添加未授权的权限
				}
			}
			// Only permissions not yet granted are requested, so when all are granted no system
			// dialog appears.
			if( !mPermissionList.isEmpty() ) { //有未授予的权限
				//请求权限方法
				String[] permission = new String[mPermissionList.size()];
				for( int i=0; i < mPermissionList.size(); i++ ) {
					permission[i] = mPermissionList.get(i);
				}
				// All missing permissions go in one request with request code 1; this class does
				// not override the result callback.
				ActivityCompat.requestPermissions(this, permission, 1);
			}
		}
	};

	/**
	 * Immersive sticky hides the navigation bar until the user swipes; the flags can be cleared
	 * when focus changes, so they are reapplied in onResume and on regaining focus.
	 */
	private void hideVirtualButton() {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SdkManager.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//常亮、全屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		// This must run before anything touches the decor view or the content (hideVirtualButton,
		// showLoadingImg); otherwise Android throws because features must be requested before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//隐藏虚拟按键
		hideVirtualButton();
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// Set early so the Settings button in ShowErrorAlert and other callers of getMainActivity
		// see this instance.
		s_main_activity = this;
		//非测试下载地址时才初始化Bugly
		String url_download = PackageInfo.getInstance().GetUrlDownload();
		// Crash reporting is skipped when the download URL contains either marker string, as the
		// inline comment's test-address check says.
		if(!url_download.contains("dlcenter") && !url_download.contains("develop")) {
			Log.i(TAG, "init bugly crash report");
			this.initBugly();
		}
		//启动页
		SplashPage splash_page = new SplashPage(this, PackageInfo.getInstance().GetPublishInfoTime());
		// The splash page is shown first, then the loading overlay is added to the content view
		// below it.
		splash_page.show();
		this.showLoadingImg();
		//Native初始化
		m_native_ctrl = new NativeClientCtrl(this);
		// Must be created before enterGame can run, since enterGame calls m_native_ctrl.LoadGame
		// without a null check.
		SdkManager.getInstance().InitNativeCtrl(m_native_ctrl);
		
		//渠道SDK初始化
        this.initSdk();
		this.requestUserPermission();
		//渠道初始化
		SdkManager.getInstance().onCreate(savedInstanceState);
		// Either starts the game at once or shows an error dialog whose buttons lead back into
		// enterGame.
		this.CheckNetWorkIsConnect();//有网络时调用enterGame
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SdkManager.getInstance().onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		SdkManager.getInstance().onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Guards against a pause arriving before onCreate has created the control.
		if(m_native_ctrl != null) {
			m_native_ctrl.onPause();
		}

		SdkManager.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		SdkManager.getInstance().onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SdkManager.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		//隐藏虚拟按键
		hideVirtualButton();
		if(m_native_ctrl != null) {
			m_native_ctrl.onResume();
		}
		
		SdkManager.getInstance().onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			hideVirtualButton();
		}
	}
	
	/**
	 * Builds the overlay in code: a full-screen vertical layout with the asset image as its
	 * background, a spinning icon, and a text label. If the asset cannot be opened, the stack
	 * trace is printed and the layout simply has no background. This class never removes the
	 * overlay.
	 */
	public void showLoadingImg() {
		//布局
		LinearLayout linear_layout = new LinearLayout(this);
		linear_layout.setOrientation(LinearLayout.VERTICAL);
		linear_layout.setGravity(Gravity.CENTER);
		LayoutParams linear_layout_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		linear_layout_params.gravity = Gravity.CENTER;
		linear_layout.setLayoutParams(linear_layout_params);
		 try (InputStream bg_stream = this.getAssets().open("game/bg.jpg")) {
             Bitmap bm = BitmapFactory.decodeStream(bg_stream);//去读Assets目录下的文件用getAssets()
             Drawable bd = new BitmapDrawable(this.getResources(), bm);
             linear_layout.setBackgroundDrawable(bd);
         } catch (IOException e) {
             e.printStackTrace();
         }
		//添加到Activity中
		((ViewGroup) findViewById(android.R.id.content)).addView(linear_layout);
		//转动的小图标
		ImageView img_view = new ImageView(this);
		img_view.setImageResource(R.drawable.loading);
		img_view.setAdjustViewBounds(true);
		img_view.setMaxHeight(100);
		img_view.setMaxWidth(100);
		linear_layout.addView(img_view);
		//旋转效果
		RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,.5f);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setDuration(1000);
		animation.setInterpolator(new LinearInterpolator());
		img_view.setAnimation(animation);
		//加载中
		TextView text_view = new TextView(this);
		text_view.setText(PackageInfo.getInstance().GetTip("加载中")); 
		text_view.setTextSize(18);
		text_view.setTextColor(Color.WHITE);
		text_view.setGravity(Gravity.CENTER);
		linear_layout.addView(text_view);
	}

	/**
	 * 渠道SDK Init
	 */
    protected void initSdk() {
    }

	/**
	 * 拼接游戏地址并加载native
	 */
	public void enterGame(){
		// The query ends in a fresh Math.random() value so each load uses a different URL.
		// Example: platform URL P and type T give
		// P/sdk_android/T/redirect.php?sdk_t=android&pack_type=native&rnd=0.42.
		String url_download = PackageInfo.getInstance().GetUrlDownload();
		String url_plat = PackageInfo.getInstance().GetUrlPlat();
		PackageInfo.getInstance().GetUrlManager();
		String plat_type = PackageInfo.getInstance().GetPlatformName();
		PackageInfo.getInstance().GetPlatformSubID();
		PackageInfo.getInstance().GetPlatformSDKName();
		String url = url_plat+"/sdk_android/" + plat_type + "/redirect.php";
		String param = "?sdk_t=android&pack_type=native&rnd=" + Math.random();
		// For download URLs containing either marker, the page comes straight from the download
		// host's cdnfiles index instead of the platform redirect.
		if(url_download.contains("dl-dlcenter-p3") || url_download.contains("dl-develop-p3")) {
			url = url_download + "/cdnfiles/~index_native.html";
			param = "?sdk_t=android&pack_type=native&rnd=" + Math.random();
		}
		m_native_ctrl.LoadGame(url+param);
	}
	private void initBugly() {
		//bugly对app crash进行日志收集
		CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
	}

	/**
	 * Any state other than NETWORK_STATE_NONE counts as connected.
	 */
	public void CheckNetWorkIsConnect() {
		if(SystemUtil.getInstance().getNetWorkState() != SystemUtil.NETWORK_STATE_NONE) {
			//有网络，直接登陆
			this.enterGame();
		}else{
			//没有打开网络
			ShowErrorAlert("提示",PackageInfo.getInstance().GetTip("网络错误"),PackageInfo.getInstance().GetTip("设置"),PackageInfo.getInstance().GetTip("重试"));
		}

	}
	/**
	 * The left button is added only when its label is non-empty; the right button is always added.
	 */
	public void ShowErrorAlert(String title,String msg,String leftbtn_name,String rightbtn_name){

		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
		localBuilder.setTitle(title);
		localBuilder.setMessage(msg);

		if(!"".equals(leftbtn_name)){
			localBuilder.setPositiveButton(leftbtn_name, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog_interface, int which)
				{
					dialog_interface.dismiss();
					// startActivity returns at once, so the recheck below runs right away; if
					// still offline, it opens a new alert.
					SDKActivity.s_main_activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
					SDKActivity.this.CheckNetWorkIsConnect();
				}
			});

		}

		localBuilder.setNegativeButton(rightbtn_name, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog_interface, int which)
			{
				dialog_interface.dismiss();
				// Retry calls enterGame directly without checking the network again.
				SDKActivity.this.enterGame();
			}
		});

		localBuilder.show();
	}

	@Override
	public void onBackPressed() {
		//检查是否设置了由SdkManager处理退出游戏
		if(SdkManager.getInstance().IsSetGameExit())
		{
			// When SdkManager has taken over exit handling, no confirmation dialog is shown here.
			SdkManager.getInstance().onGameExit();
		}else{
			//提示是否需要退出游戏
			AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
			localBuilder.setTitle("提示");
			localBuilder.setTitle("退出游戏");
			localBuilder.setMessage("您确定要退出游戏么?");
			localBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog_interface, int which)
				{
					// Confirming finishes the activity and then kills its own process, so later
					// lifecycle forwarding such as onDestroy is not guaranteed to run.
					finish();
					Process.killProcess(Process.myPid());
					System.exit(0);
				}
			});
			localBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog_interface, int which)
				{
					dialog_interface.dismiss();
				}
			});
			localBuilder.show();
		}
	}
}
