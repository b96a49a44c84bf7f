/*
 * Shows a subscription screen with two buttons: one starts a purchase through the inherited base
 * class, but only when a network is reported, and the other skips. Skip writes default font sizes
 * and routes onward based on stored strings. onCreate inflates the binding and creates TinyDB
 * before InitView attaches the listeners, so both fields are set before any click can arrive. Skip
 * routing reads USER_TYPE and CHOOSE_TYPE, which must already have been stored earlier in the
 * flow.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.InAppSubscriptionBaseClass
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.databinding.ActivitySubcriptionBinding

class Subcription_Activity : InAppSubscriptionBaseClass() {
    var binding: ActivitySubcriptionBinding? = null
    var tinyDB: TinyDB? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubcriptionBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        tinyDB= TinyDB(this)
        InitView()
    }

    /**
     * Called once from onCreate after tinyDB is assigned, because the skip handler dereferences it
     * with !!.
     */
    private fun InitView() {
        binding!!.tvSubscription.setOnClickListener {
            // Product index 0 goes to the base class's purchaseProduct only when
            // isNetworkAvailable is true; otherwise the only effect is a short toast.
            if (isNetworkAvailable()) {
                // Proceed with actions that require an internet connection
                purchaseProduct(0)
            } else {
                // No internet connection, handle accordingly (e.g., show a message)
                Toast.makeText(this, "Turn Wifi ON", Toast.LENGTH_SHORT).show()
            }

        }

        binding!!.btnSkip.setOnClickListener {
            // These defaults are written before any routing check, so header 14 and body 12 are
            // saved even when no user type matches and the screen stays open.
            tinyDB!!.putInt("headerSize",14)
            tinyDB!!.putInt("bodySize",12)
            // equals with ignoreCase false is case-sensitive, so "Student" would not match and
            // would fall through both branches.
            if(tinyDB!!.getString("USER_TYPE").equals("student",false)){
                startActivity(Intent(this,ChooseActivity::class.java))
                finish()
            }else if (tinyDB!!.getString("USER_TYPE").equals("professional",false)) {



                // For professionals, "CV" sets FIRSTTIME and opens CvDataGather, "RESUME" opens
                // ChooseActivity like the student path, and any other value leaves the user here.
                if(tinyDB!!.getString("CHOOSE_TYPE").equals("CV",false)){
                    tinyDB!!.putBoolean("FIRSTTIME",true)
                    startActivity(Intent(this,CvDataGather::class.java))
                    finish()
                }else if(tinyDB!!.getString("CHOOSE_TYPE").equals("RESUME",false)){
                    startActivity(Intent(this,ChooseActivity::class.java))
                    finish()

                }


            }


        }




    }

    /**
     * After the default back handling, AreYouActivity is started explicitly and this screen is
     * finished.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this,AreYouActivity::class.java))
        finish()
    }
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Use the new NetworkCapabilities API for Android Marshmallow (API 23) and above
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // The result is null when there is no active network, which yields false; the internet
            // capability alone does not require the network to be validated.
            networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } else {
            // Use the deprecated method for older Android versions
            @Suppress("DEPRECATION")
            val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            // On older releases, a network that is still connecting also counts as available.
            @Suppress("DEPRECATION")
            networkInfo != null && networkInfo.isConnectedOrConnecting
        }
    }
}
