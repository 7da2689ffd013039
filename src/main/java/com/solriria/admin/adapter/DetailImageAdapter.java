/*
 * Binds each string in the list as an image URI on the row's image view; the row layout comes from
 * the caller and must contain that view.
 */
package com.solriria.admin.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solriria.admin.R;

import java.util.List;

public class DetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DetailImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((ImageView) helper.getView(R.id.image)).setImageURI(Uri.parse(item));
    }
}
