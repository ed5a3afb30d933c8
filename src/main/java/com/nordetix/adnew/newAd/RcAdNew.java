/*
 * Keeps one process-wide holder for full-screen interstitials from Smaato, Facebook Audience
 * Network and AdMob, plus the reporting of each request, impression and click. The constructor,
 * reached through getInstance, starts a Smaato interstitial whose listener reloads it after every
 * display or failed load and reports each of those steps. The public initHomeInterstitial,
 * initBackInterstitial and initEditInterstitial entry points hand the actual display to ADManager.
 * The private Facebook and AdMob helpers follow one pattern: build the ad object once into a
 * static field, show it only when no competing show flag (including
 * RcPriceFloor.admobInterstitialShow) is set, and request ads. Each report helper picks its target
 * from the shared smaatoType and, for types 2 and 3, adPosition.
 */
package com.nordetix.adnew.newAd;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nordetix.adlibrary.adManage.ADManager;
import com.nordetix.adnew.Constant;
import com.nordetix.adnew.utils.EventUtil.EditToHomeFullscreen;
import com.nordetix.adnew.utils.EventUtil.EditToShareFullscreen;
import com.nordetix.adnew.utils.EventUtil.HomeFullscreen;
import com.nordetix.adnew.utils.EventUtil.PreviewBackFullscreen;
import com.nordetix.adnew.utils.EventUtil.ShareBackFullscreen;
import com.nordetix.adnew.utils.EventUtil.ShareSaveFullscreen;
import com.nordetix.adnew.utils.EventUtil.ShareToHomeFullscreen;
import com.nordetix.adnew.utils.EventUtil.UnlockFullscreen;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialAdListener;

/**
 * All ad state here is static, so every RcAdNew handle shares the same ad objects, flags and
 * activity reference; only timeOut lives on the instance itself.
 */
public class RcAdNew {

    /**
     * Log tags for each network and for this class; every message in this class goes out through
     * Log.e at error level whatever its severity.
     */
    private static String tagSmaato = "Ad_smaato";
    private static String tagFacebook = "Ad_facebook";
    private static String tagAdMob = "Ad_adMob";
    private static String tagRcAd = "Ad_rcad";

    private static boolean smaatoInterstitialAutoShow;

    /**
     * Per-placement show flags: a set flag keeps the matching Facebook and AdMob helpers from
     * displaying another ad in that placement. Each Facebook helper raises its own flag right
     * before show() and clears it again at the start of its next call.
     */
    private static boolean smaatoHomeInterstitialShow;
    private static boolean smaatoBackInterstitialShow;
    private static boolean smaatoEditInterstitialShow;
    private static boolean facebookHomeInterstitialShow;
    private static boolean facebookBackInterstitialShow;
    private static boolean admobBackInterstitialShow;
    private static boolean facebookEditInterstitialShow;


    /**
     * The single Smaato interstitial, created in initSmaato with the activity from the first
     * getInstance call and reloaded by its own listener.
     */
    private static Interstitial interstitial;
    /**
     * Public and static: replaced on every getInstance call after the first, and read by the
     * Facebook and AdMob helpers as the context for new ad objects, for runOnUiThread and for
     * reporting.
     */
    public static Activity mActivity;

    private static RcAdNew instance;

    /**
     * Created lazily, one per placement, on the first call of the matching helper; later calls
     * reuse the object and ignore the key argument they are given.
     */
    private static com.facebook.ads.InterstitialAd facebookHomeInterstitialAd;
    private static com.facebook.ads.InterstitialAd facebookBackInterstitialAd;
    private static com.facebook.ads.InterstitialAd facebookEditInterstitialAd;
    /**
     * AdMob ads exist for the home and back placements only; the edit placement has just a
     * Facebook ad.
     */
    private static InterstitialAd adMobHomeInterstitialAd;
    private static InterstitialAd adMobBackInterstitialAd;


    /**
     * 默认为1，首页插屏
     * 2，编辑分享页面跳转插屏
     * 3，保存页面跳转插屏
     */
    private static int smaatoType = -1;
    /**
     * Together with smaatoType, selects which reporting class the report helpers call; it is
     * compared with the Constant.BACKAD_* values when smaatoType is 2 and with the
     * Constant.SHAREAD_* values when it is 3.
     */
    private static int adPosition = -1;

    /**
     * The first call builds the instance, which starts the Smaato load; every later call only
     * swaps mActivity, so the Smaato interstitial and its listener keep the activity from the
     * first call.
     */
    public static RcAdNew getInstance(Activity activity) {
        if (instance == null) {
            instance = new RcAdNew(activity);
        }else mActivity = activity;
        return instance;
    }

    /**
     * Wall-clock milliseconds of the latest Smaato load request, updated at init, after each
     * display and after each retried failed load.
     */
    private  long timeOut = 0;


    /**
     * mActivity is set first so initSmaato and RcPriceFloor.getInstance receive the same activity.
     */
    private RcAdNew(Activity activity) {
        mActivity = activity;
        initSmaato(mActivity);
        // The return value is not kept here; RcPriceFloor.admobInterstitialShow is read later by
        // every display gate in this class.
        RcPriceFloor.getInstance(mActivity);
    }
    private void initSmaato(final Activity activity) {

        // Any value other than -1 is left in place; from the initial -1 it becomes 1, so the
        // report helpers have a type to dispatch on from the very first request below.
        if (smaatoType == -1) {
            smaatoType = 1;
        }
        Log.e(tagRcAd, "RcAd" + " smaato init");
        interstitial = new Interstitial(activity);
        // Publisher and adspace ids come from Constant and are set before the first load request
        // at the end of this method.
        interstitial.getAdSettings().setPublisherId(Constant.SMAATO_PUBLISHERID);
        interstitial.getAdSettings().setAdspaceId(Constant.ADSPACEID);

        // Below Android M (API 23) location permissions are granted at install time, so location
        // updates are enabled directly; from M on, both fine and coarse location must already be
        // granted at runtime, otherwise the call is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            interstitial.setLocationUpdateEnabled(true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {
                interstitial.setLocationUpdateEnabled(true);
            }
        }


        // The listener captures the activity argument, so its reports go to the first activity
        // even after getInstance swaps mActivity.
        interstitial.setInterstitialAdListener(new InterstitialAdListener() {
            @SuppressLint("deprecation")
            @Override
            public void onReadyToShow() {
                if (!RcPriceFloor.admobInterstitialShow) {
                    if (smaatoInterstitialAutoShow) {
                    }
                }
            }

            // On display the impression is reported first, then the next Smaato ad is requested at
            // once so a fresh one can be loading for the following placement; that request is
            // reported and timed too.
            @Override
            public void onWillShow() {
                //显示
                smaatoImpressionUmeng(activity);
                interstitial.asyncLoadNewBanner();
                Log.e(tagSmaato, "smaatoInterstitial after show requst");
                smaatoRequestUmeng(activity);
                timeOut = System.currentTimeMillis();
            }

            @Override
            public void onWillOpenLandingPage() {
                //点击
                Log.e(tagSmaato, "smaatoHomeInterstitial click");
                // Opening the landing page is what this class counts as a Smaato click.
                smaatoClickUmeng(activity);
            }

            @Override
            public void onWillClose() {
            }

            // A new load starts only when no ad is ready, so a failure callback does not replace
            // an ad that is already loaded; each retry is reported and timed like any other
            // request.
            @Override
            public void onFailedToLoadAd() {
                Log.e(tagSmaato, "smaatoHomeInterstitial onFailed");
                if (!interstitial.isInterstitialReady()) {
                    interstitial.asyncLoadNewBanner();
                    smaatoRequestUmeng(activity);
                    Log.e(tagSmaato, "smaatoInterstitial onFailed requst");
                    timeOut = System.currentTimeMillis();
                }
            }
        });

        // The first load request, issued after the listener is attached so the listener sees the
        // outcome of this very first load.
        interstitial.asyncLoadNewBanner();

        smaatoRequestUmeng(activity);
        Log.e(tagSmaato, "smaatoInterstitial init requst");
        timeOut = System.currentTimeMillis();
    }

    /**
     * Display is delegated entirely to ADManager with the current mActivity.
     */
    public void initHomeInterstitial() {
        ADManager.getInstance().showAD(mActivity);
    }

    /**
     * Clearing the flag first means the !facebookHomeInterstitialShow test below always passes on
     * this call, so the show decision rests on the AdMob and Smaato flags and on isAdLoaded.
     */
    private void initFaceBookHomeInterstitial(String interstitialKey) {
        facebookHomeInterstitialShow = false;
        if (facebookHomeInterstitialAd == null) {
            facebookHomeInterstitialAd = new com.facebook.ads.InterstitialAd(RcAdNew.mActivity,
                    interstitialKey);
            // The listener is attached only once, when the ad object is created, so later calls
            // keep the first key and listener.
            facebookHomeInterstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // The identity check ignores callbacks that belong to any other Facebook ad
                    // object.
                    if (ad == facebookHomeInterstitialAd) {
                        if (adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE) {
                        }
                        Log.e(tagFacebook, "facebookHomeInterstitialAd failed to load: " + adError.getErrorMessage());
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (ad == facebookHomeInterstitialAd) {
                        Log.e(tagFacebook, "facebookHomeInterstitialAd loaded.");
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    //点击
                    Log.e(tagFacebook, "facebookHomeInterstitialAd Clicked");
                    // Reports through mActivity as it is at click time, not necessarily the
                    // activity the ad was created with.
                    faceBookClickUmeng(mActivity);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Releases the ad's resources once the user closes it.
                    facebookHomeInterstitialAd.destroy();
                }
            });
        }
        // Shows the cached ad only when it has finished loading and no other network has claimed
        // the home placement; the flag is raised before show() and the impression is reported
        // right after.
        if (!RcPriceFloor.admobInterstitialShow && !smaatoHomeInterstitialShow
                && !facebookHomeInterstitialShow
                && facebookHomeInterstitialAd.isAdLoaded()) {
            facebookHomeInterstitialShow = true;
            facebookHomeInterstitialAd.show();
            faceBookImpressionUmeng(mActivity);
            Log.e(tagFacebook, "2016" + "facebookHomeInterstitialAd show");
        }
        // A new load is requested on every call, whether or not an ad was just shown, so a later
        // home placement has a loaded ad to show; exceptions from loadAd are printed and
        // swallowed.
        try {
            facebookHomeInterstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reported even when loadAd threw, because the catch above does not return.
        faceBookRequestUmeng(mActivity);
        Log.e(tagFacebook, "facebookHomeInterstitialAd Request");
    }

    /**
     * Unlike the Facebook helper, the AdMob ad is requested only once, when the object is first
     * built; later calls only try to display whatever has loaded.
     */
    private void initAdmobHomeInterstitial(String interstitialKey) {
        if (adMobHomeInterstitialAd == null) {
            adMobHomeInterstitialAd = new InterstitialAd(mActivity);
            adMobHomeInterstitialAd.setAdUnitId(interstitialKey);

            // On a freshly constructed InterstitialAd both checks are false, so this block issues
            // the first request right after creation.
            if (!adMobHomeInterstitialAd.isLoading() && !adMobHomeInterstitialAd.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                adMobHomeInterstitialAd.loadAd(adRequest);
                adMobRequestUmeng(mActivity);
                Log.e(tagAdMob, "adMobHomeInterstitial Request!");
            }
            adMobHomeInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                }

                // The int is the AdMob error code; failures are only logged, with no retry or
                // report.
                @Override
                public void onAdFailedToLoad(int i) {
                    Log.e(tagAdMob, "adMobHomeInterstitial onAdFailedToLoad!" + i);
                }

                // Leaving the app after a tap on the ad is counted as the AdMob click.
                @Override
                public void onAdLeftApplication() {
                    adMobClickUmeng(mActivity);
                    Log.e(tagAdMob, "adMobHomeInterstitial Click!");
                }

                @Override
                public void onAdOpened() {
                    Log.e(tagAdMob, "adMobHomeInterstitial onAdOpened!");
                }

                @Override
                public void onAdLoaded() {
                    Log.e(tagAdMob, "adMobHomeInterstitial onAdLoaded!");
                }
            });
        }
        // The home gate reads the price-floor, Smaato and Facebook home flags but no AdMob flag of
        // its own, and needs a non-null mActivity to post to.
        if (!RcPriceFloor.admobInterstitialShow && !smaatoHomeInterstitialShow
                && !facebookHomeInterstitialShow && mActivity != null) {
            // AdMob interstitials are shown from the main thread, so the load check and show() are
            // posted with runOnUiThread; isLoaded is read when the task runs, not when it is
            // posted.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adMobHomeInterstitialAd != null) {
                        if (adMobHomeInterstitialAd.isLoaded()) {
                            adMobHomeInterstitialAd.show();
                            adMobImpressionUmeng(mActivity);
                            Log.e(tagAdMob, "2016" + "adMobHomeInterstitialAd show");
                        }
                    }
                }
            });
        }
    }


    /**
     * Delegates to ADManager with the current mActivity, the same as initHomeInterstitial.
     */
    public void initBackInterstitial(int position) {
        ADManager.getInstance().showAD(mActivity);
    }

    /**
     * Same flow as the home Facebook helper on the back flags, except that a successful show is
     * neither logged nor reported as an impression, and the load and error callbacks do nothing.
     */
    private void initFaceBookBackInterstitial(String interstitialKey) {
        facebookBackInterstitialShow = false;
        if (facebookBackInterstitialAd == null) {
            facebookBackInterstitialAd = new com.facebook.ads.InterstitialAd(mActivity,
                    interstitialKey);
            facebookBackInterstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                    //点击
                    Log.e(tagFacebook, "facebookBackInterstitialAd Clicked");
                    faceBookClickUmeng(mActivity);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    facebookBackInterstitialAd.destroy();
                }
            });
        }

        // Back-placement gate: the price-floor flag, the Smaato back flag, the Facebook back flag
        // cleared just above, and a finished load.
        if (!RcPriceFloor.admobInterstitialShow && !smaatoBackInterstitialShow
                && !facebookBackInterstitialShow
                && facebookBackInterstitialAd.isAdLoaded()) {
            facebookBackInterstitialShow = true;
            facebookBackInterstitialAd.show();
        }
        try {
            facebookBackInterstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        faceBookRequestUmeng(mActivity);

        Log.e(tagFacebook, "facebookBackInterstitialAd Request");
    }

    /**
     * Built and first requested once, like the home AdMob helper, but its display gate also checks
     * admobBackInterstitialShow.
     */
    private void initAdmobBackInterstitial(String interstitialKey) {
        if (adMobBackInterstitialAd == null) {
            adMobBackInterstitialAd = new InterstitialAd(mActivity);
            adMobBackInterstitialAd.setAdUnitId(interstitialKey);

            if (!adMobBackInterstitialAd.isLoading() && !adMobBackInterstitialAd.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                adMobBackInterstitialAd.loadAd(adRequest);
                adMobRequestUmeng(mActivity);
                Log.e(tagAdMob, "adMobBackInterstitial Request!");
            }
            adMobBackInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Log.e(tagAdMob, "adMobBackInterstitial onAdFailedToLoad!" + i);
                }

                @Override
                public void onAdLeftApplication() {
                    Log.e(tagAdMob, "adMobBackInterstitial click!");
                    adMobClickUmeng(mActivity);
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLoaded() {
                    Log.e(tagAdMob, "adMobBackInterstitial onAdLoaded!");
                }
            });
        }
        // Same gating as the home path, with the added condition that admobBackInterstitialShow is
        // not set.
        if (!RcPriceFloor.admobInterstitialShow && !smaatoBackInterstitialShow
                && !facebookBackInterstitialShow && !admobBackInterstitialShow && mActivity != null) {
            // adMobBackInterstitialAd is non-null inside run() because the block above assigns it
            // on the first call and nothing in this class clears it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adMobBackInterstitialAd.isLoaded()) {
                        adMobBackInterstitialAd.show();
                        adMobImpressionUmeng(mActivity);
                        Log.e(tagAdMob, "2016" + "adMobBackInterstitial Show");
                    }
                }
            });
        }
    }


    /**
     * Same delegation to ADManager as the home and back entry points.
     */
    public void initEditInterstitial(int position) {
        ADManager.getInstance().showAD(mActivity);
    }

    /**
     * Mirrors the home Facebook helper for the edit placement: clear the flag, build and listen
     * once, show if loaded and no competing edit flag is set, then request the next ad and report
     * it.
     */
    private void initFaceBookEditInterstitial(String interstitialKey) {
        facebookEditInterstitialShow = false;
        if (facebookEditInterstitialAd == null) {
            facebookEditInterstitialAd = new com.facebook.ads.InterstitialAd(mActivity,
                    interstitialKey);
            facebookEditInterstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    if (ad == facebookEditInterstitialAd) {
                        if (adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE) {
                        }
                        Log.e(tagFacebook, "999 facebookEditInterstitialAd failed to load: " + adError.getErrorMessage());
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (ad == facebookEditInterstitialAd) {
                        Log.e(tagFacebook, "999 facebookEditInterstitialAd loaded.");
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    //点击
                    Log.e(tagFacebook, "999facebookEditInterstitialAd Clicked");
                    faceBookClickUmeng(mActivity);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    facebookEditInterstitialAd.destroy();
                }
            });
        }

        // The edit gate uses the price-floor flag, smaatoEditInterstitialShow and
        // facebookEditInterstitialShow; there is no AdMob edit ad in this class to check.
        if (!RcPriceFloor.admobInterstitialShow && !smaatoEditInterstitialShow
                && !facebookEditInterstitialShow
                && facebookEditInterstitialAd.isAdLoaded()) {
            facebookEditInterstitialShow = true;
            facebookEditInterstitialAd.show();
            faceBookImpressionUmeng(mActivity);
            Log.e(tagFacebook, "999facebookEditInterstitialAd Show");
        }
        try {
            facebookEditInterstitialAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        faceBookRequestUmeng(mActivity);
        Log.e(tagFacebook, "facebookEditInterstitialAd Request");

    }


    /**
     * Report helpers share one shape: a null activity (the parameter, which shadows the static
     * field) reports nothing, type 1 always reports to HomeFullscreen, and types 2 and 3 report
     * only when adPosition matches one of their constants. Example: smaatoType 2 with adPosition
     * equal to Constant.BACKAD_SHARE_TO_HOME calls ShareToHomeFullscreen.Smaato_request;
     * smaatoType 3 with that same position reaches no SHAREAD branch, so nothing is reported.
     */
    private void smaatoRequestUmeng(Activity mActivity) {
        if (mActivity != null) {
            if (smaatoType == 1) {
                HomeFullscreen.Smaato_request(mActivity);
            } else if (smaatoType == 2) {
                // Type 2 recognizes exactly four back positions; any other adPosition falls
                // through without a report.
                if (adPosition == Constant.BACKAD_EDIT_TO_HOME) {
                    EditToHomeFullscreen.Smaato_request(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_EDIT) {
                    ShareBackFullscreen.Smaato_request(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_HOME) {
                    ShareToHomeFullscreen.Smaato_request(mActivity);
                } else if (adPosition == Constant.BACKAD_PREVIEWBACK) {
                    PreviewBackFullscreen.Smaato_request(mActivity);
                }
            } else if (smaatoType == 3) {
                // Type 3 recognizes exactly the three share positions.
                if (adPosition == Constant.SHAREAD_EDIT_TO_SHARE) {
                    EditToShareFullscreen.Smaato_request(mActivity);
                } else if (adPosition == Constant.SHAREAD_SAVE) {
                    ShareSaveFullscreen.Smaato_request(mActivity);
                } else if (adPosition == Constant.SHAREAD_UNLOCK) {
                    UnlockFullscreen.Smaato_request(mActivity);
                }
            }
        }
    }


    /**
     * Same dispatch as smaatoRequestUmeng, ending in the FB_request method of the chosen class;
     * called after every Facebook loadAd attempt, even one that threw.
     */
    private void faceBookRequestUmeng(Activity mActivity) {
        if (mActivity != null) {
            if (smaatoType == 1) {
                HomeFullscreen.FB_request(mActivity);
            } else if (smaatoType == 2) {
                if (adPosition == Constant.BACKAD_EDIT_TO_HOME) {
                    EditToHomeFullscreen.FB_request(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_EDIT) {
                    ShareBackFullscreen.FB_request(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_HOME) {
                    ShareToHomeFullscreen.FB_request(mActivity);
                } else if (adPosition == Constant.BACKAD_PREVIEWBACK) {
                    PreviewBackFullscreen.FB_request(mActivity);
                }
            } else if (smaatoType == 3) {
                if (adPosition == Constant.SHAREAD_EDIT_TO_SHARE) {
                    EditToShareFullscreen.FB_request(mActivity);
                } else if (adPosition == Constant.SHAREAD_SAVE) {
                    ShareSaveFullscreen.FB_request(mActivity);
                } else if (adPosition == Constant.SHAREAD_UNLOCK) {
                    UnlockFullscreen.FB_request(mActivity);
                }
            }
        }
    }

    /**
     * Same dispatch, ending in the AdmobNoFloor_request methods; called only when an AdMob object
     * is created and its first request sent.
     */
    private void adMobRequestUmeng(Activity mActivity) {
        if (mActivity != null) {
            if (smaatoType == 1) {
                HomeFullscreen.AdmobNoFloor_request(mActivity);
            } else if (smaatoType == 2) {
                if (adPosition == Constant.BACKAD_EDIT_TO_HOME) {
                    EditToHomeFullscreen.AdmobNoFloor_request(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_EDIT) {
                    ShareBackFullscreen.AdmobNoFloor_request(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_HOME) {
                    ShareToHomeFullscreen.AdmobNoFloor_request(mActivity);
                } else if (adPosition == Constant.BACKAD_PREVIEWBACK) {
                    PreviewBackFullscreen.AdmobNoFloor_request(mActivity);
                }
            } else if (smaatoType == 3) {
                if (adPosition == Constant.SHAREAD_EDIT_TO_SHARE) {
                    EditToShareFullscreen.AdmobNoFloor_request(mActivity);
                } else if (adPosition == Constant.SHAREAD_SAVE) {
                    ShareSaveFullscreen.AdmobNoFloor_request(mActivity);
                } else if (adPosition == Constant.SHAREAD_UNLOCK) {
                    UnlockFullscreen.AdmobNoFloor_request(mActivity);
                }
            }
        }
    }


    /**
     * Called from the Smaato onWillShow callback before the replacement load is requested, so the
     * impression is reported ahead of the next request.
     */
    private void smaatoImpressionUmeng(Activity mActivity) {
        if (mActivity != null) {
            if (smaatoType == 1) {
                HomeFullscreen.Smaato_impression(mActivity);
            } else if (smaatoType == 2) {
                if (adPosition == Constant.BACKAD_EDIT_TO_HOME) {
                    EditToHomeFullscreen.Smaato_impression(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_EDIT) {
                    ShareBackFullscreen.Smaato_impression(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_HOME) {
                    ShareToHomeFullscreen.Smaato_impression(mActivity);
                } else if (adPosition == Constant.BACKAD_PREVIEWBACK) {
                    PreviewBackFullscreen.Smaato_impression(mActivity);
                }
            } else if (smaatoType == 3) {
                if (adPosition == Constant.SHAREAD_EDIT_TO_SHARE) {
                    EditToShareFullscreen.Smaato_impression(mActivity);
                } else if (adPosition == Constant.SHAREAD_SAVE) {
                    ShareSaveFullscreen.Smaato_impression(mActivity);
                } else if (adPosition == Constant.SHAREAD_UNLOCK) {
                    UnlockFullscreen.Smaato_impression(mActivity);
                }
            }
        }
    }

    /**
     * Called right after a Facebook show() from the home and edit helpers.
     */
    private void faceBookImpressionUmeng(Activity mActivity) {
        if (mActivity != null) {
            if (smaatoType == 1) {
                HomeFullscreen.FB_impression(mActivity);
            } else if (smaatoType == 2) {
                if (adPosition == Constant.BACKAD_EDIT_TO_HOME) {
                    EditToHomeFullscreen.FB_impression(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_EDIT) {
                    ShareBackFullscreen.FB_impression(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_HOME) {
                    ShareToHomeFullscreen.FB_impression(mActivity);
                } else if (adPosition == Constant.BACKAD_PREVIEWBACK) {
                    PreviewBackFullscreen.FB_impression(mActivity);
                }
            } else if (smaatoType == 3) {
                if (adPosition == Constant.SHAREAD_EDIT_TO_SHARE) {
                    EditToShareFullscreen.FB_impression(mActivity);
                } else if (adPosition == Constant.SHAREAD_SAVE) {
                    ShareSaveFullscreen.FB_impression(mActivity);
                } else if (adPosition == Constant.SHAREAD_UNLOCK) {
                    UnlockFullscreen.FB_impression(mActivity);
                }
            }
        }
    }

    /**
     * Called inside the runOnUiThread task after an AdMob show(), so this report runs on the main
     * thread.
     */
    private void adMobImpressionUmeng(Activity mActivity) {
        if (mActivity != null) {
            if (smaatoType == 1) {
                HomeFullscreen.AdmobNoFloor_impression(mActivity);
            } else if (smaatoType == 2) {
                if (adPosition == Constant.BACKAD_EDIT_TO_HOME) {
                    EditToHomeFullscreen.AdmobNoFloor_impression(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_EDIT) {
                    ShareBackFullscreen.AdmobNoFloor_impression(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_HOME) {
                    ShareToHomeFullscreen.AdmobNoFloor_impression(mActivity);
                } else if (adPosition == Constant.BACKAD_PREVIEWBACK) {
                    PreviewBackFullscreen.AdmobNoFloor_impression(mActivity);
                }
            } else if (smaatoType == 3) {
                if (adPosition == Constant.SHAREAD_EDIT_TO_SHARE) {
                    EditToShareFullscreen.AdmobNoFloor_impression(mActivity);
                } else if (adPosition == Constant.SHAREAD_SAVE) {
                    ShareSaveFullscreen.AdmobNoFloor_impression(mActivity);
                } else if (adPosition == Constant.SHAREAD_UNLOCK) {
                    UnlockFullscreen.AdmobNoFloor_impression(mActivity);
                }
            }
        }
    }

    /**
     * Called when Smaato signals it is opening the landing page, which this class treats as the
     * click.
     */
    private void smaatoClickUmeng(Activity mActivity) {
        if (mActivity != null) {
            if (smaatoType == 1) {
                HomeFullscreen.Smaato_click(mActivity);
            } else if (smaatoType == 2) {
                if (adPosition == Constant.BACKAD_EDIT_TO_HOME) {
                    EditToHomeFullscreen.Smaato_click(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_EDIT) {
                    ShareBackFullscreen.Smaato_click(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_HOME) {
                    ShareToHomeFullscreen.Smaato_click(mActivity);
                } else if (adPosition == Constant.BACKAD_PREVIEWBACK) {
                    PreviewBackFullscreen.Smaato_click(mActivity);
                }
            } else if (smaatoType == 3) {
                if (adPosition == Constant.SHAREAD_EDIT_TO_SHARE) {
                    EditToShareFullscreen.Smaato_click(mActivity);
                } else if (adPosition == Constant.SHAREAD_SAVE) {
                    ShareSaveFullscreen.Smaato_click(mActivity);
                } else if (adPosition == Constant.SHAREAD_UNLOCK) {
                    UnlockFullscreen.Smaato_click(mActivity);
                }
            }
        }
    }

    /**
     * Called from each Facebook listener's onAdClicked, with mActivity as it is at click time.
     */
    private void faceBookClickUmeng(Activity mActivity) {
        if (mActivity != null) {
            if (smaatoType == 1) {
                HomeFullscreen.FB_click(mActivity);
            } else if (smaatoType == 2) {
                if (adPosition == Constant.BACKAD_EDIT_TO_HOME) {
                    EditToHomeFullscreen.FB_click(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_EDIT) {
                    ShareBackFullscreen.FB_click(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_HOME) {
                    ShareToHomeFullscreen.FB_click(mActivity);
                } else if (adPosition == Constant.BACKAD_PREVIEWBACK) {
                    PreviewBackFullscreen.FB_click(mActivity);
                }
            } else if (smaatoType == 3) {
                if (adPosition == Constant.SHAREAD_EDIT_TO_SHARE) {
                    EditToShareFullscreen.FB_click(mActivity);
                } else if (adPosition == Constant.SHAREAD_SAVE) {
                    ShareSaveFullscreen.FB_click(mActivity);
                } else if (adPosition == Constant.SHAREAD_UNLOCK) {
                    UnlockFullscreen.FB_click(mActivity);
                }
            }
        }
    }

    /**
     * Called from the onAdLeftApplication callbacks of both the home and the back AdMob ads.
     */
    private void adMobClickUmeng(Activity mActivity) {
        if (mActivity != null) {
            if (smaatoType == 1) {
                HomeFullscreen.AdmobNoFloor_click(mActivity);
            } else if (smaatoType == 2) {
                if (adPosition == Constant.BACKAD_EDIT_TO_HOME) {
                    EditToHomeFullscreen.AdmobNoFloor_click(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_EDIT) {
                    ShareBackFullscreen.AdmobNoFloor_click(mActivity);
                } else if (adPosition == Constant.BACKAD_SHARE_TO_HOME) {
                    ShareToHomeFullscreen.AdmobNoFloor_click(mActivity);
                } else if (adPosition == Constant.BACKAD_PREVIEWBACK) {
                    PreviewBackFullscreen.AdmobNoFloor_click(mActivity);
                }
            } else if (smaatoType == 3) {
                if (adPosition == Constant.SHAREAD_EDIT_TO_SHARE) {
                    EditToShareFullscreen.AdmobNoFloor_click(mActivity);
                } else if (adPosition == Constant.SHAREAD_SAVE) {
                    ShareSaveFullscreen.AdmobNoFloor_click(mActivity);
                } else if (adPosition == Constant.SHAREAD_UNLOCK) {
                    UnlockFullscreen.AdmobNoFloor_click(mActivity);
                }
            }
        }
    }

}
