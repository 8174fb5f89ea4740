package com.renrarix.android.eduonline.ui.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.user.SchoolEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The schools found by a search; a tapped school is handed to the listener by name.
 */
public class SchoolAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private SubmitSchoolListener submitSchoolListener;
    private List<SchoolEntity> schools = new ArrayList<SchoolEntity>();

    public SchoolAdapter(Context context, SubmitSchoolListener submitSchoolListener) {
        layoutInflater = LayoutInflater.from(context);
        this.submitSchoolListener = submitSchoolListener;
    }

    public void setSchools(List<SchoolEntity> schools) {
        this.schools = schools;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return schools.size();
    }

    @Override
    public Object getItem(int position) {
        return schools.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.user_layout_normal1, null);
        }
        final SchoolEntity school = schools.get(position);
        TextView tv = (TextView) convertView.findViewById(R.id.tv_name);
        tv.setText(school.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSchoolListener.submitSchool(school.getName());
            }
        });
        return convertView;
    }

    public interface SubmitSchoolListener {
        void submitSchool(String school);
    }
}
