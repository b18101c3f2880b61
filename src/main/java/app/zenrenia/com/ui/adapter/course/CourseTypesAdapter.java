/*
 * Shows type groups, each as a name above a nested list of branch entries. Each bind builds a new
 * TypesBranchAdapter for the row's branch list, gives it the group's data and sets its callback. A
 * branch click then reaches this adapter's listener with both the group position and the branch
 * position. The outer list gets a vertical LinearLayoutManager by default.
 */
package app.zenrenia.com.ui.adapter.course;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrenia.com.R;
import app.zenrenia.com.app.AppAdapter;
import app.zenrenia.com.ui.entity.TypesBranchBean;

import com.hjq.base.BaseAdapter;

import java.util.List;

public class CourseTypesAdapter extends AppAdapter<TypesBranchBean> {

    //类型点击监听器
    public TypesClickListener listener;

    public CourseTypesAdapter(@NonNull Context context) {
        super(context);
    }

    public void setListener(TypesClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TypesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypesViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public final class TypesViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        @Nullable
        private final TextView name;
        //分支行集合
        @Nullable
        private final RecyclerView branchList;

        private TypesViewHolder() {
            super(R.layout.item_course_types);
            name = findViewById(R.id.item_course_types_tv_name);
            branchList = findViewById(R.id.item_course_types_rv_branch);
        }

        @Override
        public void onBindView(int position) {
            TypesBranchBean bean = getItem(position);
            String mTypesName = bean.getTypesName();
            List<TypesBranchBean.DataBean> mBranchList = bean.getData();

            name.setText(mTypesName);

            // A new inner adapter is made on every bind, so no branch adapter is shared between
            // rows or reused after rebinding. It is attached to the RecyclerView before its data
            // is set.
            TypesBranchAdapter adapter = new TypesBranchAdapter(getContext());
            branchList.setAdapter(adapter);
            adapter.setData(mBranchList);

            // The callback captures this bind's group position and the inner adapter. A tap on
            // branch 0 in group 2 therefore calls onBranchSelected(adapter, 2, 0).
            adapter.setCallback((view, branchPosition) -> {
                if (listener != null) {
                    listener.onBranchSelected(adapter, position, branchPosition);
                }
            });
        }
    }

    /**
     * 分支点击监听器
     */
    public interface TypesClickListener {
        //分支行
        void onBranchSelected(TypesBranchAdapter adapter, int paternPosition, int dataPosition);
    }
}
