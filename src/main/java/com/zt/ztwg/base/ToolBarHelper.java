/*
 * Builds the view tree that BaseActivity hands to super.setContentView, and keeps references to
 * the toolbar's title, right text, back icon and divider for later changes. The setters need a
 * Default or Suspension type, because for any other type every toolbar field stays null.
 */
package com.zt.ztwg.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zt.ztwg.R;

/**
 * Wraps a screen's layout with the toolbar its ToolBarType asks for: Default puts the toolbar above
 * the content, Suspension lays it over the content, Home, NO and NO_01 show the layout alone.
 * The back icon calls the activity's onBackPressed.
 */
public class ToolBarHelper {
    /**
     * The root returned by getContentView: either the bare inflated layout, or the LinearLayout or
     * FrameLayout that wraps it.
     */
    private final View mContentView;
    private View mToolBar;
    private TextView mToolbarTitle;
    private TextView mToolbarTextRight;
    private ImageView mToolbarBack;
    private View mDividerLine;

    public ToolBarHelper(final Activity activity, int layoutResID, ToolBarType type) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Every type other than Default and Suspension takes this path, a null type included.
        if (type != ToolBarType.Default && type != ToolBarType.Suspension) {
            // Inflated without a parent, so the layout root's layout_width and layout_height are
            // not turned into LayoutParams.
            mContentView = inflater.inflate(layoutResID, null);
            return;
        }
        ViewGroup root;
        if (type == ToolBarType.Default) {
            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            root = linearLayout;
        } else {
            root = new FrameLayout(activity);
        }
        // Both views are inflated against root with attachToParent false, so their XML layout
        // params are kept until they are added in the order each type needs.
        View toolbarLayout = inflater.inflate(R.layout.base_toolbar, root, false);
        View content = inflater.inflate(layoutResID, root, false);
        if (type == ToolBarType.Default) {
            root.addView(toolbarLayout);
            // A height of 0 with weight 1 makes the content fill whatever height the toolbar
            // leaves.
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            // In a FrameLayout later children draw on top, so adding the content first keeps the
            // toolbar above it.
            root.addView(content);
            root.addView(toolbarLayout);
            // Colour 0 is fully transparent, so the content shows through the floating toolbar.
            toolbarLayout.findViewById(R.id.base_toolbar).setBackgroundColor(0);
        }
        mContentView = root;
        mToolBar = toolbarLayout.findViewById(R.id.base_toolbar);
        mToolbarTitle = (TextView) toolbarLayout.findViewById(R.id.base_toolbar_title);
        mToolbarTextRight = (TextView) toolbarLayout.findViewById(R.id.base_toolbar_right);
        mToolbarBack = (ImageView) toolbarLayout.findViewById(R.id.base_toolbar_back);
        mDividerLine = toolbarLayout.findViewById(R.id.base_toolbar_line);
        // The back icon calls onBackPressed, the same call BaseActivity's swipe-back makes.
        mToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    public View getContentView() {
        return mContentView;
    }

    public View getToolBar() {
        return mToolBar;
    }

    public TextView getToolbarTitle() {
        return mToolbarTitle;
    }

    public void setToolbarTitle(String title) {
        mToolbarTitle.setText(title);
    }

    public ImageView getToolbarBack() {
        return mToolbarBack;
    }

    public TextView getToolbarTextRight() {
        return mToolbarTextRight;
    }

    public void setToolbarTextRight(String text) {
        mToolbarTextRight.setText(text);
    }

    public void setToolbarTextRightVisibility(int visibility) {
        mToolbarTextRight.setVisibility(visibility);
    }

    public void setToolbarTextRightOnClickListener(View.OnClickListener listener) {
        mToolbarTextRight.setOnClickListener(listener);
    }

    public void setIsShownDividerLine(boolean isShown) {
        // GONE rather than INVISIBLE, so a hidden line takes up no space.
        mDividerLine.setVisibility(isShown ? View.VISIBLE : View.GONE);
    }
}
