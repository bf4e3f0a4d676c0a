package com.solvirix.scientificstudy.SptWall.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.SptWallService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.SptWall.model.SptWallBean
import com.solvirix.scientificstudy.SptWall.model.SptWallModel
import com.solvirix.scientificstudy.databinding.ActivitySptWallBinding
import com.solvirix.scientificstudy.databinding.RowEventBinding
import com.solvirix.scientificstudy.databinding.RowNewsNoticeBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The school wall: the school's news, events or notices (extra "news" = "news", "event" or "notice"),
 * from SptWallService.getPosts. Events show as row_event, news and notices as row_news_notice.
 */
class SptWallActivity : AppCompatActivity() {

    lateinit var binding: ActivitySptWallBinding
    private val posts = ArrayList<SptWallModel>()
    private var postType = "news"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_spt_wall)
        postType = intent.getStringExtra("news") ?: "news"
        binding.sptWallToolbar.title = when (postType) {
            "event" -> "School Events"
            "notice" -> "Notices"
            else -> "School News"
        }
        binding.sptWallToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.sptWallToolbar.setNavigationOnClickListener { finish() }
        binding.posts.layoutManager = LinearLayoutManager(this)
        binding.posts.adapter = PostAdapter()
        loadPosts()
    }

    private fun loadPosts() {
        val user = UserPreference.getInstance(this).userData
        binding.progressBar.visibility = View.VISIBLE
        DataRepo(SptWallService::class.java, this).service
            .getPosts(user.schoolId, user.academicyearId, postType)
            .enqueue(object : Callback<SptWallBean> {
                override fun onResponse(call: Call<SptWallBean>, response: Response<SptWallBean>) {
                    posts.clear()
                    val body = response.body()
                    if (body != null && body.rcode == 100) posts.addAll(body.data.orEmpty())
                    showPosts()
                }

                override fun onFailure(call: Call<SptWallBean>, t: Throwable) {
                    showPosts()
                }
            })
    }

    private fun showPosts() {
        binding.progressBar.visibility = View.GONE
        binding.posts.adapter?.notifyDataSetChanged()
        binding.noRecordRow!!.noRecord.visibility = if (posts.isEmpty()) View.VISIBLE else View.GONE
        binding.noRecordRow!!.noRecordMsg.text = if (posts.isEmpty()) getString(R.string.msg_no_record_found) else ""
    }

    private inner class PostAdapter : RecyclerView.Adapter<PostAdapter.Holder>() {

        inner class Holder(val row: ViewDataBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val layout = if (postType == "event") R.layout.row_event else R.layout.row_news_notice
            return Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = holder.row
            if (row is RowEventBinding) row.setEvent(posts[position])
            if (row is RowNewsNoticeBinding) row.setNewsNotice(posts[position])
            row.executePendingBindings()
        }

        override fun getItemCount(): Int = posts.size
    }
}
