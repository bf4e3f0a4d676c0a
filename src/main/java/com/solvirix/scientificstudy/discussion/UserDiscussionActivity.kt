/*
 * Shows and edits the comment thread of one post, identified by the ID and type read from the
 * launching intent. onCreate wires the toolbar, the send button and the comment list, then calls
 * getComments. A successful post reloads the whole thread through getComments. A successful delete
 * removes the row locally without reloading. The IService calls all take the user's IDs from the
 * UserModel loaded from UserPreference once in onCreate.
 */
package com.solvirix.scientificstudy.discussion

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.ActivityUserDiscussionBinding
import com.solvirix.scientificstudy.discussion.adapter.DiscussionCommentAdapter
import com.solvirix.scientificstudy.discussion.model.PostCommentBean
import com.solvirix.scientificstudy.discussion.model.PostCommentModelReq
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Intent extra keys read in onCreate; callers must put the post ID and post type under these
 * names.
 */
const val ARG_POST_ID = "ARG_POST_ID"
const val ARG_POST_TYPE = "ARG_POST_TYPE"

/**
 * The comment thread of a post: a learning material or a question (ARG_POST_ID, ARG_POST_TYPE). Lists the comments
 * (getComment), posts one (postComment) and deletes one's own (postCommentDelete; the delete icon shows only on
 * them).
 */
class UserDiscussionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUserDiscussionBinding
    private lateinit var iService: IService
    private lateinit var userData: UserModel
    private lateinit var adapter: DiscussionCommentAdapter
    /**
     * Stays 0 when the extra is missing or unparsable, and is then sent as-is to every request.
     */
    private var postId = 0
    private var postType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_discussion)
        iService = DataRepo(IService::class.java, this).service
        userData = UserPreference.getInstance(this).userData
        // Accepts any Serializable whose string form is an integer, so an Int 42 and a String "42"
        // both give 42; a missing extra or "abc" gives 0.
        postId = intent.getSerializableExtra(ARG_POST_ID)?.toString()?.toIntOrNull() ?: 0
        postType = intent.getStringExtra(ARG_POST_TYPE) ?: ""
        binding.toolbar.title = "Discussion"
        binding.toolbar.setNavigationOnClickListener { finish() }
        // postType is shown raw in the subtitle, e.g. "question" gives "Comments on this
        // question".
        binding.txtSubTitle.text = "Comments on this $postType"

        adapter = DiscussionCommentAdapter()
        // Rows report clicks on several views, so only a click on the delete icon opens the
        // confirmation.
        adapter.setOnItemClickListener(object : DiscussionCommentAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                if (view?.id == R.id.imgDelete) confirmDelete(position)
            }
        })
        binding.rvComment.layoutManager = LinearLayoutManager(this)
        binding.rvComment.adapter = adapter
        binding.imgSend.setOnClickListener { postComment() }
        // Runs last, after the adapter is attached, so the callback always has a list to fill.
        getComments()
    }

    private fun getComments() {
        binding.progressBar.visibility = View.VISIBLE
        // Each call fetches the full thread, and its result replaces the adapter contents
        // wholesale.
        iService.getComment(userData.userId, userData.academicyearId, userData.schoolId, postId, postType)
            .enqueue(object : Callback<PostCommentBean> {
                override fun onResponse(call: Call<PostCommentBean>, response: Response<PostCommentBean>) {
                    binding.progressBar.visibility = View.GONE
                    // A non-2xx reply or a null body gives an empty list, which shows the
                    // empty-state message instead of stale rows.
                    val list = response.body()?.data ?: emptyList()
                    adapter.submitList(list)
                    showEmpty(list.isEmpty())
                }

                override fun onFailure(call: Call<PostCommentBean>, t: Throwable) {
                    binding.progressBar.visibility = View.GONE
                    showEmpty(true)
                }
            })
    }

    private fun showEmpty(empty: Boolean) {
        // The include binding is nullable, so the empty state is skipped when that layout part is
        // absent.
        binding.includeBinding?.noRecord?.visibility = if (empty) View.VISIBLE else View.GONE
        binding.includeBinding?.noRecordMsg?.text = "No comment yet. Start the discussion."
    }

    private fun postComment() {
        val text = binding.edtComment.text?.toString()?.trim() ?: ""
        // Whitespace-only input trims to empty and is rejected before any request is built.
        if (text.isEmpty()) {
            Utility.showToast(this, "Please write a comment")
            return
        }
        val req = PostCommentModelReq()
        req.academicYearId = userData.academicyearId
        req.comment = text
        req.commentedBy = userData.userId
        req.postId = postId
        req.postType = postType
        req.schoolId = userData.schoolId
        req.studentId = userData.studentId
        // Disabled until the reply or failure arrives, so a second tap cannot send the same
        // comment twice; both callbacks re-enable it.
        binding.imgSend.isEnabled = false
        iService.postComment(req).enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                binding.imgSend.isEnabled = true
                val body = response.body()
                // Only rcode 100 counts as success; any other code, or a missing body, leaves the
                // text in place and shows the server message.
                if (body?.rcode == 100) {
                    binding.edtComment.setText("")
                    // Reloads rather than appending locally, so the new comment appears with the
                    // fields the server fills in.
                    getComments()
                } else {
                    Utility.showToast(this@UserDiscussionActivity, body?.msg)
                }
            }

            override fun onFailure(call: Call<Bean>, t: Throwable) {
                binding.imgSend.isEnabled = true
                Utility.showToast(this@UserDiscussionActivity, getString(R.string.somethingWrongMsg))
            }
        })
    }

    private fun confirmDelete(position: Int) {
        // Returns silently when the position is outside the current list, e.g.
        // RecyclerView.NO_POSITION (-1).
        val comment = adapter.currentList.getOrNull(position) ?: return
        AlertDialog.Builder(this)
            .setMessage("Delete this comment?")
            .setPositiveButton("Delete") { _, _ ->
                iService.postCommentDelete(userData.userId, comment.id ?: 0).enqueue(object : Callback<Bean> {
                    override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                        val body = response.body()
                        Utility.showToast(this@UserDiscussionActivity, body?.msg)
                        if (body?.rcode == 100) {
                            // Removes the comment captured when the dialog opened, looked up by
                            // value, instead of reusing the clicked position.
                            adapter.deleteItemData(adapter.currentList.indexOf(comment))
                            showEmpty(adapter.currentList.size <= 1)
                        }
                    }

                    override fun onFailure(call: Call<Bean>, t: Throwable) {
                        Utility.showToast(this@UserDiscussionActivity, getString(R.string.somethingWrongMsg))
                    }
                })
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
}
