/*
 * Lists twelve premium resume templates in a two-column grid and opens the tapped one only when
 * both purchase flags stored in TinyDB are set. onCreateView fills cvTemplateList and hands it to
 * ChooseResumeViewAdapter with this fragment as the click listener, so onClickIntem gets positions
 * that index the same list. On a tap, onClickIntem either stores the template in
 * MyApplication.resumeTemplateModel and opens ResumeDataGather, or calls purchaseProduct from
 * InAppPurchaseBaseFragment. The two flags are read through a new TinyDB on each tap, so their
 * values at tap time decide the outcome.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.resumefragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.RecyclerViewClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvModel
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.ChooseResumeViewAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.InAppPurchaseBaseFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.databinding.FragmentPremiumTemplateBinding

import java.util.ArrayList

/**
 * purchaseProduct, used in onClickIntem, comes from the InAppPurchaseBaseFragment base class.
 */
class PremiumTemplateFragment : InAppPurchaseBaseFragment(), RecyclerViewClick {
    var binding: FragmentPremiumTemplateBinding? = null
    var cvTemplateList: ArrayList<CvModel> = ArrayList()
    var adapter: ChooseResumeViewAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPremiumTemplateBinding.inflate(inflater)

        // Sends the code "10" and this screen's name to MyApplication.firbaseAnalaytics each time
        // the view is built.
        MyApplication.firbaseAnalaytics(
            requireContext(),
            "10",
            "PremiumResumeTemplate"
        )

        cvTemplateList.add(
            CvModel(
                "0",
                "0",
                "https://resume-host.example/app/project/cv/latest1.php",
                "file:///android_asset/latest1.webp"
            )
        )
        cvTemplateList.add(
            CvModel(
                "0",
                "0",
                "https://resume-host.example/app/project/cv/modern4.php",
                "file:///android_asset/modern4.webp"
            )
        )

        cvTemplateList.add(
            CvModel(
                "0",
                "0",
                "https://resume-host.example/app/project/cv/latest2.php",
                "file:///android_asset/latest2.webp"
            )
        )
        cvTemplateList.add(
            CvModel(
                "0",
                "0",
                "https://resume-host.example/app/project/cv/latest3.php",
                "file:///android_asset/latest3.webp"
            )
        )

        cvTemplateList.add(
            CvModel(
                "0",
                "0",
                "https://resume-host.example/app/project/cv/latest4.php",
                "file:///android_asset/latest4.webp"
            )
        )


        cvTemplateList.add(
            CvModel(
                "0",
                "0",
                "https://resume-host.example/app/project/cv/modern1.php",
                "file:///android_asset/modern1.webp"
            )
        )

        cvTemplateList.add(
            CvModel(
                "0",
                "0",
                "https://resume-host.example/app/project/cv/modern2.php",
                "file:///android_asset/modern2.webp"
            )
        )

        cvTemplateList.add(
            CvModel(
                "0",
                "0",
                "https://resume-host.example/app/project/cv/modern3.php",
                "file:///android_asset/modern3.webp"
            )
        )
        cvTemplateList.add(
            CvModel(
                "0",
                "0",
                "https://resume-host.example/app/project/cv/new1.php",
                "file:///android_asset/new1.webp"
            )
        )
        cvTemplateList.add(
            CvModel(
                "0",
                "0",
                "https://resume-host.example/app/project/cv/new2.php",
                "file:///android_asset/new2.webp"
            )
        )
        cvTemplateList.add(
            CvModel(
                "0",
                "0",
                "https://resume-host.example/app/project/cv/simple3.php",
                "file:///android_asset/simple3.webp"
            )
        )
        cvTemplateList.add(
            CvModel(
                "0",
                "0",
                "https://resume-host.example/app/project/cv/simple4.php",
                "file:///android_asset/simple4.webp"
            )
        )



        // Insertion order is display order: position 0 is latest1, position 1 is modern4, and
        // position 11 is simple4.
        adapter = ChooseResumeViewAdapter(requireContext(), cvTemplateList, this)
        // The cache size equals the list size (12), so all twelve item views can stay bound off
        // screen.
        binding!!.preFragRV.setItemViewCacheSize(cvTemplateList.size)
        // Two columns lay the twelve templates out in six rows.
        binding!!.preFragRV.layoutManager = GridLayoutManager(requireContext(), 2)
        binding!!.preFragRV.adapter = adapter
        binding!!.preFragRV.isNestedScrollingEnabled = false
        // Starts a smooth scroll toward position 1 with a fresh RecyclerView.State; with two
        // columns that item sits in the first row.
        binding!!.preFragRV.layoutManager!!.smoothScrollToPosition(
            binding!!.preFragRV,
            RecyclerView.State(),
            1
        )
        return binding!!.root
    }

    override fun onClickIntem(position: Int) {
        // Premium templates open only for subscribed users; everyone else goes to the purchase flow.
        if (TinyDB(requireContext()).getBoolean("inApp")) {
            // Only reached when "inApp" is true; both flags must be true to open a template, so
            // inApp true with inAppSubscription false still leads to purchaseProduct.
            if (TinyDB(requireContext()).getBoolean("inAppSubscription")) {
                // Tapping position 1 stores the modern4 entry as the chosen template.
                MyApplication.resumeTemplateModel = cvTemplateList[position]
                // FIRSTTIME is stored as true before ResumeDataGather starts, the same as in the
                // free template path.
                TinyDB(requireContext()).putBoolean("FIRSTTIME", true)
                startActivity(
                    Intent(requireContext(), ResumeDataGather::class.java).putExtra(
                        "activity",
                        "main"
                    )
                )
                // finishAffinity closes the host activity and those below it that share its
                // affinity, so Back from ResumeDataGather does not return here.
                requireActivity().finishAffinity()
            } else {
                // inApp is set but inAppSubscription is not, so the tap starts the purchase flow
                // with product index 0.
                purchaseProduct(0)
            }
        } else {
            // inApp is false, so the tap starts the same purchase flow with index 0 without
            // reading inAppSubscription.
            purchaseProduct(0)
        }
    }
}
