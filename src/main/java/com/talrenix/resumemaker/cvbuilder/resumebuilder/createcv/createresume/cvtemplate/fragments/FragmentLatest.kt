/*
 * Shows sixteen template preview tiles in four groups of four (latest, new, modern and simple) and
 * loads each preview image from the app's bundled assets with Glide. Taps are gated by a per-group
 * unlock flag. onCreateView inflates the binding, and onViewCreated then fills the images and
 * attaches one click listener per tile. Each listener logs an analytics event and then takes one
 * of two paths. If the group's boolean read through tinyDb is true, it calls NextScreen; otherwise
 * it starts a purchase through the inherited purchaseProduct, guarded by a shared flag in
 * Constants. NextScreen appends four template entries to the application-wide cvTemplateModelList
 * and opens CvDataGather.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvModel
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation.InAppPurchaseBaseFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.Constants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.databinding.FragmentLatestBinding

/**
 * purchaseProduct, which every locked-tile branch below calls with a group index, comes from
 * InAppPurchaseBaseFragment.
 */
class FragmentLatest : InAppPurchaseBaseFragment() {

    /**
     * lateinit: it is assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLatestBinding
    /**
     * Stays null until onViewCreated runs; the click handlers read their unlock flags through
     * tinyDb with a non-null assertion.
     */
    private var tinyDB: TinyDB? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and the fragment host attaches the returned root. It must be
        // set here because onViewCreated reads every tile through it.
        binding = FragmentLatestBinding.inflate(layoutInflater)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireContext() throws IllegalStateException if the fragment is not attached, which
        // cannot happen this early in onViewCreated.
        tinyDB = TinyDB(requireContext())
        Glide.with(requireContext())
            .load("file:///android_asset/latest1.webp")
            .into(binding.latest1)
        Glide.with(requireContext())
            .load("file:///android_asset/latest2.webp")
            .into(binding.latest2)

        Glide.with(requireContext())
            .load("file:///android_asset/latest3.webp")
            .into(binding.latest3)
        Glide.with(requireContext())
            .load("file:///android_asset/latest4.webp")
            .into(binding.latest4)


        // The new group repeats the same pattern with the new*.webp assets, followed by the modern
        // and simple groups.
        Glide.with(requireContext())
            .load("file:///android_asset/new1.webp")
            .into(binding.new1)
        Glide.with(requireContext())
            .load("file:///android_asset/new2.webp")
            .into(binding.new2)

        Glide.with(requireContext())
            .load("file:///android_asset/new3.webp")
            .into(binding.new3)
        Glide.with(requireContext())
            .load("file:///android_asset/new4.webp")
            .into(binding.new4)


        Glide.with(requireContext())
            .load("file:///android_asset/modern1.webp")
            .into(binding.modern1)
        Glide.with(requireContext())
            .load("file:///android_asset/modern2.webp")
            .into(binding.modern2)

        Glide.with(requireContext())
            .load("file:///android_asset/modern3.webp")
            .into(binding.modern3)
        Glide.with(requireContext())
            .load("file:///android_asset/modern4.webp")
            .into(binding.modern4)

        Glide.with(requireContext())
            .load("file:///android_asset/simple1.webp")
            .into(binding.simple1)
        Glide.with(requireContext())
            .load("file:///android_asset/simple2.webp")
            .into(binding.simple2)
        Glide.with(requireContext())
            .load("file:///android_asset/simple3.webp")
            .into(binding.simple3)
        Glide.with(requireContext())
            .load("file:///android_asset/simple4.webp")
            .into(binding.simple4)



        // Event ids run from 81 to 96 across the sixteen tiles in declaration order, all under
        // MainHomePreTemplateClick. Tapping latest1 logs 81 and tapping simple4 logs 96.
        binding.latest1.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"81", "MainHomePreTemplateClick")

            // A true "latest" value means the group is unlocked and NextScreen runs directly. Any
            // other result falls through to the purchase branch.
            if (tinyDb!!.getBoolean("latest")) {
                NextScreen()
            }else{
                // Constants.latestpurchaseClick is shared by all four latest tiles. The first
                // locked tap sets it and calls purchaseProduct(0). While it stays true, later taps
                // on any latest tile only log analytics. Setting it before the call keeps a quick
                // second tap from starting a second purchase flow.
                if(!Constants.latestpurchaseClick){
                    Constants.latestpurchaseClick =true
                    // Each group passes its own index: latest 0, modern 1, new 2 and simple 3.
                    purchaseProduct(0)
                }
            }
        })

        binding.latest2.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"82", "MainHomePreTemplateClick")

            if (tinyDb!!.getBoolean("latest")) {
                NextScreen()
            }else{
                if(!Constants.latestpurchaseClick){
                    Constants.latestpurchaseClick =true
                    purchaseProduct(0)
                }
            }
        })

        binding.latest3.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"83", "MainHomePreTemplateClick")

            if (tinyDb!!.getBoolean("latest")) {
                NextScreen()
            } else {
                if(!Constants.latestpurchaseClick){
                    Constants.latestpurchaseClick =true
                    purchaseProduct(0)
                }

            }
        })
        // Same as latest1 apart from event id 84; a change to the gating logic has to be repeated
        // in all sixteen listeners.
        binding.latest4.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"84", "MainHomePreTemplateClick")

            if (tinyDb!!.getBoolean("latest")) {
                NextScreen()
            } else {
                if(!Constants.latestpurchaseClick){
                    Constants.latestpurchaseClick =true
                    purchaseProduct(0)
                }


            }
        })




        // The new tiles read the "new" key, share Constants.newpurchaseClick and buy with index 2.
        binding.new1.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"85", "MainHomePreTemplateClick")

            if (tinyDb!!.getBoolean("new")) {
                NextScreen()
            }else{
                // Once any new tile has set the flag, the other three only log their event while
                // it stays true.
                if(!Constants.newpurchaseClick){
                    Constants.newpurchaseClick =true
                    purchaseProduct(2)
                }
            }
        })

        binding.new2.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"86", "MainHomePreTemplateClick")

            if (tinyDb!!.getBoolean("new")) {
                NextScreen()
            }else{
                if(!Constants.newpurchaseClick){
                    Constants.newpurchaseClick =true
                    purchaseProduct(2)
                }

            }
        })

        binding.new3.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"87", "MainHomePreTemplateClick")

            if (tinyDb!!.getBoolean("new")) {
                NextScreen()
            } else {
                if(!Constants.newpurchaseClick){
                    Constants.newpurchaseClick =true
                    purchaseProduct(2)
                }

            }
        })
        binding.new4.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"88", "MainHomePreTemplateClick")

            if (tinyDb!!.getBoolean("new")) {
                NextScreen()
            } else {
                if(!Constants.newpurchaseClick){
                    Constants.newpurchaseClick =true
                    purchaseProduct(2)
                }

            }
        })



        // The modern tiles read the "modern" key, share Constants.modernpurchaseClick and buy with
        // index 1.
        binding.modern1.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"89", "MainHomePreTemplateClick")

            if (tinyDb!!.getBoolean("modern")) {
                NextScreen()
            }else{
                // The flag is set before purchaseProduct(1) for the same reason as in the latest
                // group.
                if(!Constants.modernpurchaseClick){
                    Constants.modernpurchaseClick =true
                    purchaseProduct(1)
                }

            }
        })

        binding.modern2.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"90", "MainHomePreTemplateClick")

            if (tinyDb!!.getBoolean("modern")) {
                NextScreen()
            }else{
                if(!Constants.modernpurchaseClick){
                    Constants.modernpurchaseClick =true
                    purchaseProduct(1)
                }
            }
        })

        binding.modern3.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"91", "MainHomePreTemplateClick")

            if (tinyDb!!.getBoolean("modern")) {
                NextScreen()
            } else {
                if(!Constants.modernpurchaseClick){
                    Constants.modernpurchaseClick =true
                    purchaseProduct(1)
                }
            }
        })
        binding.modern4.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"92", "MainHomePreTemplateClick")

            if (tinyDb!!.getBoolean("modern")) {
                NextScreen()
            } else {
                if(!Constants.modernpurchaseClick){
                    Constants.modernpurchaseClick =true
                    purchaseProduct(1)
                }


            }
        })



        // The simple tiles read the "simple" key, share Constants.simplepurchaseClick and buy with
        // index 3.
        binding.simple1.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"93", "MainHomePreTemplateClick")

            if (tinyDb!!.getBoolean("simple")) {
                NextScreen()
            }else{
                // A tap on simple1 while locked and unflagged logs 93, sets the flag and calls
                // purchaseProduct(3).
                if(!Constants.simplepurchaseClick){
                    Constants.simplepurchaseClick =true
                    purchaseProduct(3)
                }

            }
        })

        binding.simple2.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"94", "MainHomePreTemplateClick")

            if (tinyDb!!.getBoolean("simple")) {
                NextScreen()
            }else{
                if(!Constants.simplepurchaseClick){
                    Constants.simplepurchaseClick =true
                    purchaseProduct(3)
                }
            }
        })

        binding.simple3.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"95", "MainHomePreTemplateClick")
            if (tinyDb!!.getBoolean("simple")) {
                NextScreen()
            } else {
                if(!Constants.simplepurchaseClick){
                    Constants.simplepurchaseClick =true
                    purchaseProduct(3)
                }

            }
        })
        // The last tile logs event id 96, the end of the 81 to 96 range.
        binding.simple4.setOnClickListener(View.OnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"96", "MainHomePreTemplateClick")

            if (tinyDb!!.getBoolean("simple")) {
                NextScreen()
            } else {
                if(!Constants.simplepurchaseClick){
                    Constants.simplepurchaseClick =true
                    purchaseProduct(3)
                }

            }
        })


    }

    /**
     * Every call site here runs it only after its group's flag is true. It appends the same four
     * latest-template CvModel entries no matter which group was tapped, with ids 40, 22, 16 and 37
     * in that order. Nothing here clears the list, so two visits leave eight entries.
     */
    fun NextScreen() {
        // Each CvModel takes an id, a display name, a page address and a preview-image address,
        // all as strings.
        MyApplication.cvTemplateModelList.add(
            CvModel(
                "40",
                "latest 1",
                "http://resume-host.example/talrenix/project/cv/latest1.php",
                "http://resume-host.example/talrenix/project/cv/upload/latest1.png"
            )
        )
        MyApplication.cvTemplateModelList.add(
            CvModel(
                "22",
                "latest 2",
                "http://resume-host.example/talrenix/project/cv/latest2.php",
                "http://resume-host.example/talrenix/project/cv/upload/latest2.png"
            )
        )
        MyApplication.cvTemplateModelList.add(
            CvModel(
                "16",
                "latest 3",
                "http://resume-host.example/talrenix/project/cv/latest3.php",
                "http://resume-host.example/talrenix/project/cv/upload/latest3.png"
            )
        )
        MyApplication.cvTemplateModelList.add(
            CvModel(
                "37",
                "latest 4",
                "http://resume-host.example/talrenix/project/cv/latest4.php",
                "http://resume-host.example/talrenix/project/cv/upload/latest4.png"
            )
        )



        // The list is filled before the intent is sent, so it already holds the new entries when
        // CvDataGather is started.
        val i = Intent(requireContext(), CvDataGather::class.java)
        startActivity(i)
    }


}
