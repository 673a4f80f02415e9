/*
 * Shows the leader list of drivers by referral count in item_phb_detail rows. The list given to
 * the constructor is kept as the same reference, and getItemCount treats null as empty. Each row's
 * rank comes from its position in that list, not from a field, so the list order decides the ranks
 * shown.
 */
package com.zaltaren.driver.fragment.ui.phb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltaren.driver.R;
import com.zaltaren.driver.fragment.data.SpreadStatBean;

import java.util.List;

public class PhbRankAdapter extends RecyclerView.Adapter<PhbRankAdapter.RankViewHolder> {
    private List<SpreadStatBean> spreadStats;
    private Context context;

    public PhbRankAdapter(List<SpreadStatBean> spreadStatList) {
        this.spreadStats = spreadStatList;
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
        SpreadStatBean spreadStat = spreadStats.get(position);
        // Rows are recycled, so both visibilities are reset on every bind before the position
        // decides which one shows.
        holder.numberText.setVisibility(View.GONE);
        holder.pmImage.setVisibility(View.VISIBLE);
        // the first three ranks show a medal image, the rest show their number
        if(position==0){
            holder.pmImage.setImageResource(R.mipmap.ph1);
        }else if(position==1){
            holder.pmImage.setImageResource(R.mipmap.ph2);
        }else if(position==2){
            holder.pmImage.setImageResource(R.mipmap.ph3);
        }else {
            holder.pmImage.setVisibility(View.GONE);
            holder.numberText.setVisibility(View.VISIBLE);
        }
        // The number is set even while hidden; position 3 shows 4, position 9 shows 10.
        holder.numberText.setText(String.valueOf(position+1));
        // The mobile value goes into the text as given, with no trimming here.
        holder.nameText.setText(String.format("尾号%s的师傅", spreadStat.getMobile()));
        holder.inviteText.setText(String.format("%s人", spreadStat.getSpreadNum()));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never reads it.
        if (spreadStats == null) {
            return 0;
        } else {
            return spreadStats.size();
        }
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phb_detail, parent, false);
        return new RankViewHolder(view);
    }

    /**
     * Holds the four views of a row, looked up once when the row is created.
     */
    class RankViewHolder extends RecyclerView.ViewHolder {
        ImageView pmImage;
        TextView numberText;
        TextView nameText;
        TextView inviteText;

        public RankViewHolder(View itemView) {
            super(itemView);

            pmImage = (ImageView) itemView.findViewById(R.id.ipdl_pmimg);
            numberText = (TextView) itemView.findViewById(R.id.ipdl_pmnumber);
            nameText = (TextView) itemView.findViewById(R.id.ipdl_drivername);
            inviteText = (TextView) itemView.findViewById(R.id.ipdl_yqrs);
        }
    }
}
