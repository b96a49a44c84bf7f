/*
 * Shows a fixed set of ten free resume templates in a two-column grid and, when one is tapped,
 * records it as the chosen template and opens ResumeDataGather. onCreateView rebuilds
 * cvTemplateList, hands it to ChooseResumeViewAdapter with this fragment as the RecyclerViewClick
 * listener, and sets up the RecyclerView. The adapter reports taps back through onClickIntem with
 * a position that indexes that same list. The choice reaches the next screen through the shared
 * MyApplication.resumeTemplateModel field and the TinyDB FIRSTTIME flag, while the intent carries
 * just activity=main.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.resumefragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.RecyclerViewClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvModel
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.ChooseResumeViewAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.databinding.FragmentFreeTemplateBinding

import java.util.ArrayList

class FreeTemplateFragment : Fragment(), RecyclerViewClick {
    var binding: FragmentFreeTemplateBinding? = null
    var cvTemplateList: ArrayList<CvModel> = ArrayList()
    var adapter: ChooseResumeViewAdapter? = null
    /**
     * Created in onCreateView, so onClickIntem depends on the view having been built first; before
     * that the !! access would throw.
     */
    var tinyDB: TinyDB? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFreeTemplateBinding.inflate(inflater)
        tinyDB = TinyDB(requireContext())
        // Sends the code "9" and this screen's name to MyApplication.firbaseAnalaytics each time
        // the view is built.
        MyApplication.firbaseAnalaytics(
            requireContext(),
            "9",
            "FreeResumeTemplate"
        )
        // The list is a field that outlives the view, so clearing it first keeps a recreated view,
        // for example one restored from the back stack, at ten entries instead of twenty.
        cvTemplateList.clear()
        // Insertion order is both display order and click order: position 0 is cv20 with id "23",
        // position 1 is cv16 with id "19", and so on, each entry holding an id, a name, a page URL
        // and a preview image URL.
        cvTemplateList.add(
            CvModel(
                "23",
                "cv20",
                "https://resume-host.example/app/project/cv/cv20.php",
                "https://resume-host.example/app/project/cv/upload/cv20.png"
            )
        )
        cvTemplateList.add(
            CvModel(
                "19",
                "cv16",
                "https://resume-host.example/app/project/cv/cv16.php",
                "https://resume-host.example/app/project/cv/upload/cv16.png"
            )
        )
        cvTemplateList.add(
            CvModel(
                "22",
                "cv19",
                "https://resume-host.example/app/project/cv/cv19.php",
                "https://resume-host.example/app/project/cv/upload/cv19.png"
            )
        )
        cvTemplateList.add(
            CvModel(
                "16",
                "cv13",
                "https://resume-host.example/app/project/cv/cv13.php",
                "https://resume-host.example/app/project/cv/upload/cv13.png"
            )
        )

        cvTemplateList.add(
            CvModel(
                "15",
                "cv12",
                "https://resume-host.example/app/project/cv/cv12.php",
                "https://resume-host.example/app/project/cv/upload/cv12.png"
            )
        )
        cvTemplateList.add(
            CvModel(
                "17",
                "cv14",
                "https://resume-host.example/app/project/cv/cv14.php",
                "https://resume-host.example/app/project/cv/upload/cv14.png"
            )
        )
        cvTemplateList.add(
            CvModel(
                "18",
                "cv15",
                "https://resume-host.example/app/project/cv/cv15.php",
                "https://resume-host.example/app/project/cv/upload/cv15.png"
            )
        )
        cvTemplateList.add(
            CvModel(
                "24",
                "cv21",
                "https://resume-host.example/app/project/cv/cv21.php",
                "https://resume-host.example/app/project/cv/upload/cv21.png"
            )
        )

        cvTemplateList.add(
            CvModel(
                "25",
                "cv22",
                "https://resume-host.example/app/project/cv/cv22.php",
                "https://resume-host.example/app/project/cv/upload/cv22.png"
            )
        )

        cvTemplateList.add(
            CvModel(
                "26",
                "cv23",
                "https://resume-host.example/app/project/cv/cv23.php",
                "https://resume-host.example/app/project/cv/upload/cv23.png"
            )
        )


        // Passing this fragment as the listener routes every tap to onClickIntem.
        adapter = ChooseResumeViewAdapter(requireContext(), cvTemplateList, this)

        // The cache size equals the list size (10), so every item view can stay bound off screen
        // and scrolling back does not rebind it.
        binding!!.freeTmpltFragmentRV.setItemViewCacheSize(cvTemplateList.size)
        // Two columns lay the ten templates out in five rows.
        binding!!.freeTmpltFragmentRV.layoutManager = GridLayoutManager(requireContext(), 2)
        binding!!.freeTmpltFragmentRV.adapter = adapter
        binding!!.freeTmpltFragmentRV.isNestedScrollingEnabled = false
        // Starts a smooth scroll toward position 1 with a fresh RecyclerView.State; with two
        // columns that item sits in the first row.
        binding!!.freeTmpltFragmentRV.layoutManager!!.smoothScrollToPosition(
            binding!!.freeTmpltFragmentRV,
            RecyclerView.State(),
            1
        )

        return binding!!.root
    }

    override fun onClickIntem(position: Int) {


        // Tapping position 2, for example, stores the cv19 model with id "22".
        MyApplication.resumeTemplateModel = cvTemplateList[position]
        tinyDB!!.putBoolean("FIRSTTIME", true)
        startActivity(
            Intent(requireContext(), ResumeDataGather::class.java).putExtra(
                "activity",
                "main"
            )
        )
        // finishAffinity closes the host activity and those below it in the task that share its
        // affinity, so Back from ResumeDataGather does not lead back to this picker.
        requireActivity().finishAffinity()
    }
}
