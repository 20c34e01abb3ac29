/*
 * Sets up the whole process and holds state shared by every screen. onCreate publishes the
 * singleton and the application context, then starts analytics, configures Universal Image Loader
 * and Fresco, accepts cookies and creates the shared Volley queue. It then registers the social
 * platform keys, sets the API base URL, loads the stored user and may log in again before
 * scheduling a repeating broadcast to RepeatingAlarm. Static fields such as appContext and
 * requestQueue stay null until onCreate runs. The activities list is kept in step by
 * BaseOtherActivity for a full exit.
 */
package com.calravo.www.calravo.app_base;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.broadcast.RepeatingAlarm;
import com.calravo.www.calravo.database.UserDao;
import com.calravo.www.calravo.entity.user.User;
import com.calravo.www.calravo.utils.FileUtils;
import com.calravo.www.calravo.utils.ImageConfig;
import com.calravo.www.calravo.utils.Logger;
import com.calravo.www.calravo.utils.NetworkUtils;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.utils.SystemInfo;

import java.util.ArrayList;

public class BaseApplication extends Application {

    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    private static BaseApplication instance;
    public static Context appContext;
    /**
     * BaseOtherActivity adds itself in onCreate and removes itself in onDestroy, so the list holds
     * the live instances of that base class.
     */
    public ArrayList<Activity> activities = new ArrayList<Activity>();

    public static String rootDir = FileUtils.APK_DIR_PATH;
    public static  int mode = Context.MODE_PRIVATE;
    public static RequestQueue requestQueue;
    public static boolean cacheEnabled = true;
    public static boolean updating = false;
    public static boolean loggingOut = false;
    public static boolean exiting = false;
    public static boolean giftEnabled = true;
    public String networkType = "WIFI网络";
    /**
     * Loaded lazily by getLoginUser and replaced by setUser or logout.
     */
    private User user;

    public static BaseApplication getInstance(){
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        appContext=getApplicationContext();
        //友盟初始化
        String channel = SystemInfo.getChannelName(instance);
        // The channel name from SystemInfo is reported together with the analytics app key read
        // from resources.
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(appContext,getResources().getString(R.string.um_appKey), channel, MobclickAgent.EScenarioType   .E_UM_NORMAL));
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setCatchUncaughtExceptions(true);

        // initImageLoader already calls Fresco.initialize with ImageConfig's pipeline, and
        // initFresco runs right after and initializes Fresco again with its own disk cache config.
        initImageLoader(getApplicationContext());
        // Fresco初始化
        initFresco();
        // cookie
        CookieSyncManager.createInstance(appContext);

        CookieManager.getInstance().setAcceptCookie(true);

        // A null HttpStack makes Volley choose its default stack.
        requestQueue = Volley.newRequestQueue(getApplicationContext(), null);
        initSocialPlatforms();
        NetworkUtils.setApiBaseUrl(this);
        // 判断是否登陆 没登陆自动登陆
        this.getLoginUser();
        autoLogin();
        // The repeating alarm keeps the background poll of messages and progress running.
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime(), AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                PendingIntent.getBroadcast(this, 0, new Intent(this, RepeatingAlarm.class), 0));

        configureDebug();
    }


    /**
     * The main disk cache lives in the app cache directory under the folder ltnessImg and is
     * capped at 8 * ByteConstants.MB, that is 8 × 1,048,576 = 8,388,608 bytes.
     */
    private void initFresco() {
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(this)
                .setBaseDirectoryPath(getCacheDir()) // 缓存图片基路径
                .setBaseDirectoryName("ltnessImg") // 文件夹名
                .setMaxCacheSize(8 * ByteConstants.MB)
                .build();
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMainDiskCacheConfig(diskCacheConfig).build();
        Fresco.initialize(this, config);
        ImagePipelineConfig.newBuilder(appContext)
                .setBitmapsConfig(Bitmap.Config.RGB_565);
        Fresco.getImagePipeline().pause();
        Fresco.getImagePipeline().resume();
    }

    private void configureDebug() {
        // This runs last in onCreate, so only logging after startup is affected.
        Logger.setEnabled(false);
    }

    /**
     * A new login runs only when a phone, a password and LOGIN_STATUS true are all stored and the
     * cached user has no token. For example, saved credentials with status true and an empty token
     * trigger login, while a stored token skips it.
     */
    private void autoLogin() {
        UserManager lm = new UserManager();
        String phone = PrefsUtils.getString("LOGIN_PHONE");
        String pwd = PrefsUtils.getString("LOGIN_PWD");
        boolean loginStatus2 = PrefsUtils.getBoolean(
                "LOGIN_STATUS", false);
        // 已保存username、password且处于登陆状态时自动登陆
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)
                && loginStatus2) {
            if (TextUtils.isEmpty(user.getToken())) {
                // 重新登陆
                lm.login(phone, pwd, null, null);
            }
        }
    }


    @SuppressWarnings("deprecation")
    public void initImageLoader(Context context) {
        // The thread priority is NORM_PRIORITY - 2 = 3, and the memory cache gets a sixth of
        // SystemInfo.getMaxMemoryMb(), so 96 gives 16. LIFO order loads the most recently queued
        // images first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCacheSize(SystemInfo.getMaxMemoryMb()/6)
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
        ImageLoader.getInstance().init(config);
        L.disableLogging();
        Fresco.initialize(context, ImageConfig.buildPipelineConfig(context));

    }

    private void initSocialPlatforms() {
        // The id and secret for each platform are read from string resources.
        PlatformConfig.setWeixin(getString(R.string.weixin_appid),
                getString(R.string.weixin_appsecret));
        PlatformConfig.setSinaWeibo(getString(R.string.sina_appid),
                getString(R.string.sina_appsecret));
        PlatformConfig.setQQZone(getString(R.string.qq_appid),
                getString(R.string.qq_appkey));
    }

    /**
     * The user is fetched from UserManager on the first call and the same object is returned
     * afterwards. If getCurrentUser yields null, the next call tries again.
     */
    public User getLoginUser() {
        if(user==null){
            user = new UserManager().getCurrentUser();
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * After logout the cached user is a fresh empty User, not null, so getLoginUser does not
     * reload from UserManager. apply() clears the user_info preferences asynchronously.
     */
    public void logout() {
        //清空本地保存的user信息
        UserDao.getInstance().deleteCurrentUser();
        this.setUser(new User());

        SharedPreferences prefs = getSharedPreferences("user_info", 0);
        prefs.edit().clear().apply();
    }


    /**
     * 加载失败或地址为空时显示指定图片的配置
     */
    public DisplayImageOptions getDisplayOptions(int resId) {
        // The same resource is shown when loading fails and when the URI is empty, and images are
        // cached both in memory and on disc.
        return new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).showImageOnFail(resId)
                .showImageForEmptyUri(resId).build();
    }
}
