/*
 * Base list fragment that shows one of four panes inside a root view animator: a progress bar, a
 * list container, an empty placeholder or an error placeholder. It also receives a stream of T as
 * an Rx Observer. onCreate injects dependencies. onViewCreated then finds the four panes in the
 * inflated root, fills the empty and error panes with placeholder views, and inflates the list
 * layout into the list container. Subclasses supply reload, which the error view's button calls,
 * and pick the visible pane with the show methods, whose ids must match the ones looked up in
 * findContainers.
 */
package com.garrorix.app.ui.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.ui.custom.BetterViewAnimator;

import rx.Observer;

public abstract class GarrorixListFragment<T> extends Fragment implements Observer<T> {

  /**
   * Layout inflated into the list container by initListView. setLayoutId only has an effect if
   * called before onViewCreated, because that is the only place the inflation happens.
   */
  private int layoutId = R.layout.layout_default_list;
  private BetterViewAnimator animator;

  private ListView listView;
  private ViewGroup listContainer;
  private ViewGroup emptyContainer;
  private ViewGroup errorContainer;

  private View progressBar;
  private TextView statusText;

  /**
   * Completion of the stream changes nothing here. Subclasses must handle onNext and onError,
   * which this abstract class leaves to them.
   */
  @Override
  public void onCompleted() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs before any view exists, so injected fields are ready when onViewCreated
    // starts.
    GarrorixApp.get(getActivity()).inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // findContainers casts the root of this layout to BetterViewAnimator, so the root must be that
    // view type and must contain the four pane ids.
    return inflater.inflate(R.layout.common_fragment_list, null);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Containers must be found first, because the next two calls add children to the empty, error
    // and list containers; in any other order those fields are still null.
    findContainers();
    initPlaceholders();
    initListView();
  }

  private void initPlaceholders() {
    // The inflated TextView is the whole empty view, and it is kept so setStatusText can change
    // the empty message later.
    statusText = (TextView) getActivity().getLayoutInflater().inflate(R.layout.layout_default_emptyview, null);
    setEmptyView(statusText);

    View errorView = getActivity().getLayoutInflater().inflate(R.layout.layout_network_error, null);
    setErrorView(errorView);

    // The error layout must contain R.id.try_button, otherwise findViewById returns null and
    // setting the listener throws.
    Button button = (Button) errorView.findViewById(R.id.try_button);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        reload();
      }
    });
  }

  protected abstract void reload();

  public void initListView() {
    LayoutInflater inflater = getActivity().getLayoutInflater();
    // With listContainer as the parent, the layout is attached to it and inflate returns
    // listContainer itself, so the lookup searches the container; the layout must hold
    // R.id.listview_real_listview.
    View realView = inflater.inflate(layoutId, listContainer);
    listView = (ListView) realView.findViewById(R.id.listview_real_listview);
  }

  /**
   * 设置状态提示文字
   */
  protected void setStatusText(CharSequence text) {
    // statusText is null until onViewCreated, so calls made earlier are ignored instead of
    // failing.
    if (statusText != null) {
      statusText.setText(text);
    }
  }

  /**
   * 设置ListView的布局
   */
  public void setLayoutId(int id) {
    layoutId = id;
  }

  private void findContainers() {
    // getView stays null until onCreateView has returned, so this can only run from onViewCreated
    // or later.
    View root = getView();
    if (root == null) {
      throw new RuntimeException("getView return null");
    }

    animator = (BetterViewAnimator) root;
    if (animator == null) {
      throw new RuntimeException("the root view must be BetterViewAnimator");
    }

    // Each lookup runs only while its field is null, so repeated calls, such as those from
    // getListView, reuse the views found the first time.
    if (listContainer == null) {
      listContainer = (ViewGroup) root.findViewById(R.id.listview_container);
    }

    if (listContainer == null) {
      throw new RuntimeException(
          "Your content must have a listContainer whose id attribute is 'R.id.listview_container'");
    }
    if (emptyContainer == null) {
      emptyContainer = (ViewGroup) root.findViewById(R.id.empty_container);
    }

    if (emptyContainer == null) {
      throw new RuntimeException(
          "Your content must have a emptyContainer whose id attribute is 'R.id.empty_container'");
    }

    if (errorContainer == null) {
      errorContainer = (ViewGroup) root.findViewById(R.id.error_container);
    }

    if (errorContainer == null) {
      throw new RuntimeException(
          "Your content must have a errorContainer whose id attribute is 'R.id.error_container'");
    }

    if (progressBar == null) {
      progressBar = root.findViewById(R.id.garrorix_progressbar);
    }

    if (progressBar == null) {
      throw new RuntimeException(
          "Your content must have a progressBar whose id attribute is 'R.id.garrorix_progressbar'");
    }
  }

  protected ListView getListView() {
    // Calling this before onViewCreated throws, because findContainers needs a non-null root view.
    // listView is null until initListView has run.
    findContainers();
    return listView;
  }

  protected void setEmptyView(View emptyView) {
    // Any previous view is removed first, so the container holds exactly one child, which fills it
    // and is centred.
    emptyContainer.removeAllViews();
    emptyView.setLayoutParams(
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    emptyContainer.addView(emptyView);
  }

  protected void setErrorView(View errorView) {
    errorContainer.removeAllViews();
    errorView.setLayoutParams(
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    errorContainer.addView(errorView);
  }

  protected void showProgress() {
    // Each show method selects the animator child by id, so exactly one of the four panes is
    // visible at a time.
    animator.setDisplayedChildId(R.id.garrorix_progressbar);
  }

  protected void showList() {
    animator.setDisplayedChildId(R.id.listview_container);
  }

  protected void showError() {
    animator.setDisplayedChildId(R.id.error_container);
  }

  protected void showEmpty() {
    animator.setDisplayedChildId(R.id.empty_container);
  }
}
