/*
 * Shows the upgrade offer from the help data cached in UserPreference: banners with their plans in
 * one list, and what the plans include in an expandable list. Each plan's price is turned into a
 * display string before the banners are submitted. Taps inside a banner arrive at one listener:
 * the pay button sends that banner's selected plan to buySubscription, and the email link opens
 * UpdateEmailDialog. After an answer with rcode 100, the help data is fetched again and only then
 * does the screen close.
 */
package com.solvirix.scientificstudy.upgrde

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Login.model.helpArtical.UpgradeBannerData
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.ActivityUpgradeBinding
import com.solvirix.scientificstudy.library.OnItemClickListener
import com.solvirix.scientificstudy.support.HelpArticles
import com.solvirix.scientificstudy.upgrde.adapter.UpgradeBannerAdapter
import com.solvirix.scientificstudy.upgrde.adapter.UpgradeExpandableAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The upgrade offer from the help data: its banners and plans (upgradeBanner) and what each plan
 * includes (upgrade). Pay sends the chosen plan to the server's buySubscription; once a plan is
 * subscribed, choosing and paying are off (PriceAdapter, VHUpgrdePrice).
 */
class UpgradeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUpgradeBinding
    private lateinit var userPref: UserPreference
    private val bannerAdapter = UpgradeBannerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade)
        userPref = UserPreference.getInstance(this)!!
        binding.icBack.setOnClickListener { finish() }

        val help = userPref.helpArticalPref
        // With no help data or no banners, the list is simply empty.
        val banners = help?.upgradeBanner.orEmpty()
        // The server sends a plan's price as a number; the rows show strPrice.
        banners.forEach { banner -> banner.price?.forEach { it.strPrice = getString(R.string.upgrade_price, it.price ?: 0) } }
        bannerAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Taps on any other view of a banner are ignored. position indexes the list that
                // was last submitted.
                when (view?.id) {
                    R.id.btnPay -> pay(bannerAdapter.currentList[position])
                    R.id.txtEmailLink -> UpdateEmailDialog.show(this@UpgradeActivity)
                }
            }
        })
        binding.rvUpgrade.layoutManager = LinearLayoutManager(this)
        binding.rvUpgrade.adapter = bannerAdapter
        bannerAdapter.submitList(banners)
        binding.exprvUpgrde.adapter = UpgradeExpandableAdapter(this, help?.upgrade.orEmpty())
    }

    private fun pay(banner: UpgradeBannerData) {
        // The first plan with isSelected wins. With no selection, or a banner without prices, a
        // toast is shown and no request is sent.
        val plan = banner.price?.firstOrNull { it.isSelected }
        if (plan == null) {
            Utility.showToast(this, R.string.upgrade_choose_plan)
            return
        }
        val user = userPref.userData
        binding.progressBar.visibility = View.VISIBLE
        DataRepo(IService::class.java, this).service
            .buySubscription(user.userId, "${plan.name} ${plan.strPrice}", plan.productId)
            .enqueue(object : Callback<Bean> {
                override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                    binding.progressBar.visibility = View.GONE
                    val body = response.body()
                    Utility.showToast(this@UpgradeActivity, body?.msg ?: getString(R.string.msg_server_call_error))
                    // A paid plan changes the user's subscription: fetch the user and the offer again.
                    if (body?.rcode == 100) HelpArticles.refresh(this@UpgradeActivity) { finish() }
                }

                override fun onFailure(call: Call<Bean>, t: Throwable) {
                    binding.progressBar.visibility = View.GONE
                    // On failure only the progress bar is hidden and the screen stays open for
                    // another try.
                    Utility.showToast(this@UpgradeActivity, R.string.msg_server_call_error)
                }
            })
    }
}
