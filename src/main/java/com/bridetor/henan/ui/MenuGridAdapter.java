/*
 * Adapts one page of a paged grid menu. The constructor copies that page's slice of the full item
 * list, and getView binds each MenuItem's icon and label through a MenuItemHolder cached in the
 * view tag.
 */
package com.bridetor.henan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetor.henan.R;

import java.util.ArrayList;
import java.util.List;

public class MenuGridAdapter extends BaseAdapter {

    List items   = new ArrayList();
    LayoutInflater inflater;
    MenuItemHolder holder;
    
    public MenuGridAdapter(List items, Context context, int pageNum, int pageSize) {
        // The slice starts at (pageNum - 1) * pageSize and stops at pageNum * pageSize or at the
        // end of the list. For example, pageNum 2 with pageSize 8 takes indices 8 to 15, but an
        // 11-item list yields only indices 8, 9 and 10. pageNum must be at least 1, because a
        // start below 0 would call get with a negative index.
        int i = (pageNum - 1) * pageSize;
        
        for (; i < pageNum * pageSize && items.size() > i; i++)
            this.items.add(items.get(i));
        
        this.inflater = LayoutInflater.from(context); // 获取LayoutInflater  
    }
    
    public int getCount() {
        return items.size();
    }
    
    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row gets a holder stored as its tag. A recycled row reuses the holder from its
        // tag, so findViewById runs once per inflated view.
        if(convertView==null) {
            holder = new MenuItemHolder();  
            convertView = inflater.inflate(R.layout.menu_item, null); // 加载布局
            ImageView imageView = (ImageView)convertView.findViewById(R.id.ItemImage);
            TextView textView = (TextView)convertView.findViewById(R.id.ItemText);
            holder.icon = imageView;
            holder.label = textView;           
            convertView.setTag(holder);
        } else {
            holder = (MenuItemHolder) convertView.getTag();
        }
        
        // Each element must be a MenuItem, or the cast throws.
        holder.icon.setImageResource(((MenuItem)items.get(position)).imageResId);  
        holder.label.setText(((MenuItem)items.get(position)).text);  
        return convertView;
    }

}
