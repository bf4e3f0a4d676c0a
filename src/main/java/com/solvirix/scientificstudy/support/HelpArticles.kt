package com.solvirix.scientificstudy.support

import android.content.Context
import com.solvirix.scientificstudy.Base.Model.ArticleReq
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Login.model.helpArtical.HelpArticalBean
import com.solvirix.scientificstudy.Preference.UserPreference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The app's help data (articles, banners, question templates, report flags, support, upgrade),
 * fetched for the signed-in user and kept in userPref.helpArticalPref; the answer's user
 * (e.g. a changed subscription) replaces userPref.userData.
 */
object HelpArticles {

    /**
     * Without a signed-in user nothing is sent and done is never called. Otherwise done runs once,
     * after any answer or failure.
     */
    fun refresh(context: Context, done: (() -> Unit)? = null) {
        val userPref = UserPreference.getInstance(context)!!
        val user = userPref.userData ?: return
        val req = ArticleReq().apply {
            // Missing ids are sent as 0.
            userId = user.userId ?: 0
            schoolId = user.schoolId ?: 0
            roleTitle = user.roleTitle
        }
        DataRepo(IService::class.java, context).service.getHelpArticle(req).enqueue(object : Callback<HelpArticalBean> {
            override fun onResponse(call: Call<HelpArticalBean>, response: Response<HelpArticalBean>) {
                val body = response.body()
                val data = body?.data
                // Any other rcode, or an answer without data, leaves the stored help data and user
                // as they were.
                if (body?.rcode == 100 && data != null) {
                    // Gson leaves the non-null fields of ArticalMainData null when the answer lacks them.
                    data.articalData?.let { userPref.helpArticalPref = it }
                    data.user?.user?.let { userPref.userData = it }
                }
                // Runs whether or not anything was stored.
                done?.invoke()
            }

            override fun onFailure(call: Call<HelpArticalBean>, t: Throwable) {
                done?.invoke()
            }
        })
    }
}
