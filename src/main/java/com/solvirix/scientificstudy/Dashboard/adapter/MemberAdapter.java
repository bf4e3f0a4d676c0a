/*
 * Binds a list of student models to member rows in a RecyclerView, showing each student's name, an
 * admission number, and either a photo or a coloured initial. Each bind reads the signed-in user's
 * role from UserPreference: the role hides the admission number for parents and shows the
 * extra-options icon for teachers and admins. Taps on a row or its options icon go to the one
 * listener given through setOnItemClickListener, which can map the position back to a model with
 * getItemData.
 */
package com.solvirix.scientificstudy.Dashboard.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solvirix.scientificstudy.Preference.UserPreference;
import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.Student.model.StudentModel;
import com.solvirix.scientificstudy.Utilities.Helper;
import com.solvirix.scientificstudy.databinding.RMemberBinding;

import java.util.ArrayList;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MyViewHolder> {
    RequestOptions requestOptions;

    private Context context;
    private java.util.ArrayList<StudentModel> articleListModels;
    public interface OnItemClickListener {
        void onItemClick(int pos, View v);
    }

    private MemberAdapter.OnItemClickListener listener;
    public MemberAdapter(Context context,
                         ArrayList<StudentModel> articleListModels) {

        this.context = context;
        this.articleListModels = articleListModels;

        // Glide keeps the downloaded source data in its disk cache but bypasses its memory cache
        // for every avatar load.
        requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(true);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        RMemberBinding binding;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void onClick(View v) {
            if(listener!=null){
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the item is
                // being removed or the adapter is updating.
                listener.onItemClick(getAdapterPosition(),v);
            }
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.r_member, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberAdapter.MyViewHolder holder, int position) {
        StudentModel model = articleListModels.get(position);
        holder.binding.txtName.setText(model.Name);

        // The role is read again for each bound row and must not be null, because equals is called
        // on it directly.
        String roleTitle = UserPreference.getInstance(holder.itemView.getContext()).getUserData().getRoleTitle();

        // start admission
        //show admission number unless role is parent
        if (roleTitle.equals("Parent") || model.AdmissionNo == null || model.AdmissionNo.equals("")) {
            holder.binding.txtAdmission.setVisibility(View.GONE);
        } else {
            holder.binding.txtAdmission.setVisibility(View.VISIBLE);
            holder.binding.txtAdmission.setText("Admission No.- " + model.AdmissionNo);
        }

        // This branch only ever makes the icon visible; it is never set to another visibility
        // here.
        if (roleTitle.equals("Teacher") || roleTitle.equals("Admin")) {
            holder.binding.imgMoreOption.setVisibility(View.VISIBLE);
        }
        // end admission


        // start image/initials
        if (model.ImagePath==null || model.ImagePath.equals("")){
            // Clearing the Glide request stops a recycled holder from later getting a photo that
            // was still loading for an earlier row, and the null drawable lets the tinted
            // background show behind the initial.
            Glide.with(holder.itemView.getContext()).clear(holder.binding.teacherImg);
            holder.binding.teacherImg.setImageDrawable(null);
            if (model.Name!=null && !model.Name.equals("")){
                char imgChar = model.Name.charAt(0);
                SetImg(holder, imgChar);
            } else {
                Log.e("","");
            }
        }else{
            // The full URL is the app's image base URL with the model's relative ImagePath
            // appended as it is.
            String imageUrl = Helper.INSTANCE.imageBaseUrl(holder.itemView.getContext())+ model.ImagePath;
            Glide.with(holder.itemView.getContext())
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(holder.binding.teacherImg);

            // Emptying the initial keeps a recycled holder from drawing an old letter over the
            // photo.
            holder.binding.firstLetter.setText("");
        }
        // end image/initials

        holder.binding.imgMoreOption.setOnClickListener(view -> {
            // The position captured at bind time is passed along with the clicked view, so the
            // listener can tell the options icon from the row body.
            listener.onItemClick(position,view);
        });

        holder.binding.main.setOnClickListener(view -> {
            listener.onItemClick(position,view);
        });
    }

    /**
     * Shows the upper-cased first character (a name starting "ravi" shows "R") and tints the image
     * view's background with colorPrimary. Only shape, gradient and colour drawables are
     * recoloured; any other background keeps its colour.
     */
    private void SetImg(MyViewHolder holder, char imgChar) {
        holder.binding.firstLetter.setText(String.valueOf(imgChar).toUpperCase());
        Drawable bg = holder.binding.teacherImg.getBackground();
        int iColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary);
        if (bg instanceof ShapeDrawable) {
            ((ShapeDrawable) bg).getPaint().setColor(iColor);
        } else if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg).setColor(iColor);
        } else if (bg instanceof ColorDrawable) {
            ((ColorDrawable) bg).setColor(iColor);
        }
    }

    @Override
    public int getItemCount() {
        return articleListModels.size();
    }

    /**
     * Returns the model at an adapter position, for example one passed to onItemClick.
     */
    public StudentModel getItemData(int position){
        return articleListModels.get(position);
    }

    public void setOnItemClickListener(MemberAdapter.OnItemClickListener listener){
        this.listener = listener;
    }
}
