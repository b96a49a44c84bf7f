/*
 * Sets up process-wide services when the app starts and manages one app open ad that is shown each
 * time the app returns to the foreground. onCreate configures the WebView data directory, ads,
 * Firebase, the database and a built-in interview question list, then registers itself for
 * activity and process lifecycle events. onActivityStarted and onActivityDestroyed track the
 * current activity, and the process ON_START event hands that activity to AppOpenAdManager. The
 * manager keeps one loaded ad, shows it only while it is under four hours old, and starts loading
 * the next one after each show, failure or miss.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvModel
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.InterviewQAModel
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AppDatabase
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Date

class MyApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Every load request in AppOpenAdManager.loadAd uses this ad unit.
     */
    private val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    val LOG_TAG = "MyApplication"

    private var currentActivity: Activity? = null
    private var splashActivity: Activity? = null

    /**
     * Companion fields are static, process-wide state that lives as long as the process and is
     * reachable without an Application reference.
     */
    companion object{
        var database : AppDatabase? = null
        var resumeTemplateModel: CvModel? = null
        var cvTemplateModelList:ArrayList<CvModel> = ArrayList()
        var qAList:ArrayList<InterviewQAModel>? = null
        var appOpenAdManager: AppOpenAdManager? = null
        var firebaseAnalytics:FirebaseAnalytics? = null
        var firebaseCrashlytics:FirebaseCrashlytics? = null
        /**
         * Assigned only inside firbaseAnalaytics, so reading it before the first call throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var bundle:Bundle

        /**
         * Each call builds a new Bundle with the item id and name, stores it in the shared bundle
         * field, replaces firebaseAnalytics with the instance for the given context and logs a
         * SELECT_CONTENT event.
         */
        fun firbaseAnalaytics(context: Context,Item_id: String,Item_name:String){
            bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "${Item_id}")
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "${Item_name}")
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }
    }

    override fun onCreate() {
        super<Application>.onCreate()


        // From API 28, WebView data cannot be shared between processes, so any process other than
        // the main one (whose name equals the package name) gets its own directory suffix, named
        // after the process. This call must come before any WebView is used in that process.
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                val processName =
                    getProcessName(this)
                if (packageName != processName) {
                    // If getProcessName returned null, the !! throws here, and the Exception
                    // handler below catches and prints it.
                    WebView.setDataDirectorySuffix(processName!!)
                }
            }
        } catch (e: Error) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The initialization callback is empty, so nothing here waits for the ads SDK to finish
        // initializing.
        MobileAds.initialize(this) {}
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseCrashlytics = FirebaseCrashlytics.getInstance()

        // onActivityStarted dereferences appOpenAdManager with !!, so the manager must be assigned
        // before any activity starts.
        registerActivityLifecycleCallbacks(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        database = AppDatabase.getDatabase(this)
        // Registers this class so the @OnLifecycleEvent method onMoveToForeground receives the
        // process-level ON_START event.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenAdManager =
            AppOpenAdManager()






        // Builds a new list on every process start, so any earlier list is replaced by these fixed
        // question and answer pairs.
        qAList = arrayListOf()
        qAList?.add(InterviewQAModel("Tell me about yourself?","Good Morning/ Afternoon Sir/Ma’am, Thank you for giving me the opportunity to introduce myself.\n" +
                "My Name is <Name>.\n" +
                "I am from <City>.\n" +
                "I have completed my <Degree> from <University/College>.\n" +
                "My strengths are <Your Strengths> (e.g. hard-working, honesty etc.).\n" +
                "My hobbies are <Your Hobbies> (e.g. Swimming, Music, and Reading).\n" +
                "That’s all about me.\n" +
                "Thank you.\n")
        )
        qAList?.add(InterviewQAModel("Why should I hire you?","As a fresher, I don’t have any experience. But I am enthusiastic, hard-working and quick learner person. Depending on the situation I can work as a team player or individually in collaboration. " +
                "I have a good theoretical knowledge; if you give me a chance then I will use it to gain practical knowledge. I believe that our organization very good platform to develop my skills. ")
        )
        qAList?.add(InterviewQAModel("What are your strength and weakness?","Strengths:\n" +
                "1-Quick Learner\n" +
                "2-Adapt well to change\n" +
                "3-Honest\n" +
                "4-Positive Thinker\n" +
                "5-Calm Attitude\n" +
                "6-I never give up\n" +
                "7-Always ready for Challenges\n" +
                "Weaknesses:\n" +
                "1-Overthinking\n" +
                "2-Emotions\n" +
                "3-Inability to say No\n")
        )
        qAList?.add(InterviewQAModel("Why do you want to work at our Company?","As a fresher, I would like start my career in a reputed company where I can explore myself. And your company is one of the best-reputed companies where there are a lot of scopes to work and explore myself. So I want to work at your company.")
        )
        qAList?.add(InterviewQAModel("Can you work under pressure?","Yes, Definitely. In fact, I believe little pressure is necessary to improve our performance. But too much pressure reduces our efficiency.")
        )
        qAList?.add(InterviewQAModel("What are your salary expectations?","As of now, I haven’t thought much about it. Right now, I’m more focused on learning the requirements for this position that I am applying for.")
        )
        qAList?.add(InterviewQAModel("Are you willing to travel?","Yes. I love travelling. Adjusting in new places and meeting new people would be a delightful experience for me.")
        )
        qAList?.add(InterviewQAModel("Don’t you think you are overqualified for this work?","No, I am not.\n" +
                "Actually, I am under-qualified.\n" +
                "I will learn lots of things from my seniors and juniors if there is field work I will learn from my labor friends.\n")
        )
        qAList?.add(InterviewQAModel("Who has inspired you in your life and why?","My failure is inspiration for me because in each and every step they teach me a profound lesson. Though my parents and friends support me but they do only to some extent because am leading my own life with up and downs.")
        )
        qAList?.add(InterviewQAModel("Have you considered starting your own business?","Yes, I had many ides to start a business but I have no experience in that field so I decided to work on your company first for gather some information about business and in future I wish to start the business.")
        )
        qAList?.add(InterviewQAModel("What is your definition of success?","One thing I can apply now that ‘there is no any short cut of success, it means we have to do hard work for success.")
        )
        qAList?.add(InterviewQAModel("Tell me something about our Company?","Everybody wants to work in reputed company. It’s very good company and environment is very good and employees feel free to work here and I want to learn more things and I want to be a part of this fast reputed company.")
        )
        qAList?.add(InterviewQAModel("Where do you see yourself in 5 years from now?","In five years, I see myself having more understanding about this company. I like to work with people so I would like to see myself on managerial post applying my people’s skill and knowledge for the growth of this company.")
        )
        qAList?.add(InterviewQAModel("What kind of decisions you find most difficult to take?","The toughest decision is to continue my study or pull back. When once my result get negative than I thought either to continue or not. And the decision what I took I think you know. Yes, sir, I choose to study & because if that decision I’m seating in front of you.")
        )
        qAList?.add(InterviewQAModel("Are you willing to travel or relocate if necessary?","Yes, of course. I will give a chance to meet new people and I will know how to deal with people from diff cultures. It improves my communication skills.")
        )

    }

    /**
     * Runs when the process as a whole enters the started state. It does nothing while no activity
     * is being tracked, for example after onActivityDestroyed has cleared currentActivity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        currentActivity?.let {
            appOpenAdManager!!.showAdIfAvailable(it)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Update currentActivity only when an ad is not showing.
        if (!appOpenAdManager!!.isShowingAd) {
            // While an ad is showing, its full-screen activity also starts. Skipping the update
            // here keeps currentActivity pointing at the app's own activity rather than at the ad.
            currentActivity = activity
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {
        // This clears currentActivity when any activity is destroyed, even one other than the
        // tracked activity. It then stays null until the next onActivityStarted.
        currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /** Shows an app open ad.  */
    fun showAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdCompleteListener
    ) {
        // Delegates to the manager's two-argument overload, so the caller's listener is always
        // invoked once the ad is dismissed, fails to show or is unavailable.
        appOpenAdManager!!.showAdIfAvailable(activity, onShowAdCompleteListener)
    }

    /**
     * Finds this process's name by matching Process.myPid() against the running app processes.
     * Returns null for a null context or when no entry matches.
     */
    private fun getProcessName(context: Context?): String? {
        if (context == null) return null
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

    /** Interface definition for a callback to be invoked when an app open ad is complete.  */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /** Inner class that loads and shows app open ads.  */
    inner class AppOpenAdManager {
        /** Keep track of the app open ad.  */
        var appOpenAd: AppOpenAd? = null
        /**
         * isLoadingAd blocks overlapping load requests. isShowingAd blocks a second show and stops
         * onActivityStarted from replacing the tracked activity.
         */
        var isLoadingAd = false
        var isShowingAd = false

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.  */
        var loadTime: Long = 0

        /** Creates and returns ad request.  */
        private fun getAdRequest(): AdRequest {
            return AdRequest.Builder().build()
        }

        /**
         * Load an ad.
         *
         * @param context the context of the activity that loads the ad
         */
        fun loadAd(context: Context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return
            }

            this.isLoadingAd = true
            val request = this.getAdRequest()
            // The load is asynchronous: this method returns immediately, and appOpenAd is set
            // later in onAdLoaded.
            AppOpenAd.load(
                context, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        // Called when an app open ad has loaded.
                        Log.d(LOG_TAG, "onAdLoaded.")
                        appOpenAd = ad
                        isLoadingAd= false
                        // Records the load time in epoch milliseconds, which
                        // wasLoadTimeLessThanNHoursAgo measures the ad's age against.
                        loadTime= Date().time
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Called when an app open ad has failed to load.
                        Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.message)
                        // Only the loading flag is reset here and appOpenAd is left unchanged, so
                        // the next showAdIfAvailable call sees no ad and starts another load.
                        isLoadingAd = false

                    }
                })
        }

        /** Check whether the ad was loaded less than the given number of hours ago. */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // For example, with numHours 4 the limit is 14,400,000 ms. An ad loaded 3 hours ago
            // has a difference of 10,800,000, so it passes. At 5 hours the difference is
            // 18,000,000, so it fails.
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /** Check if ad exists and can be shown. */
        private fun isAdAvailable(): Boolean {
            // An ad older than four hours counts as unavailable, which makes showAdIfAvailable and
            // loadAd treat it as missing and replace it.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }

        /** Shows the ad if one isn't already showing. */
        fun showAdIfAvailable(activity: Activity) {
            // Supplies a listener that does nothing, for callers such as onMoveToForeground that
            // have no follow-up work after the ad.
            showAdIfAvailable(
                activity,
                object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                    }
                })
        }

        /** Shows the ad if one isn't already showing. */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener
        ) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.")
                // Returns without calling the listener, because the ad already on screen will call
                // its own listener when it finishes.
                return
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.")
                // The listener is called immediately so the caller can continue without an ad. A
                // load then starts so an ad is ready next time, using the activity as the context.
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
                return
            }

            Log.d(LOG_TAG, "Will show ad.")
            // The callback must be attached before show() below, or the dismiss and failure events
            // would not reset state or trigger the next load.
            appOpenAd!!.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        Log.d(LOG_TAG, "onAdDismissedFullScreenContent.")

                        onShowAdCompleteListener.onShowAdComplete()
                        // Preloads the next ad right after dismissal, so it is ready for the next
                        // return to the foreground.
                        loadAd(activity)

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.message)

                        onShowAdCompleteListener.onShowAdComplete()
                        // The failure path resets state, notifies the listener and reloads in the
                        // same way as dismissal, so the caller proceeds either way.
                        loadAd(activity)

                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d(LOG_TAG, "onAdShowedFullScreenContent.")
                    }
                }
            // The flag is set before show() so that when the ad's activity starts,
            // onActivityStarted sees it and does not replace currentActivity. Repeated calls
            // during the ad also return early.
            isShowingAd = true
            appOpenAd!!.show(activity)
        }
    }

}
