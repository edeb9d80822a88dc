/*
 * Dagger members-only binding for ImageListAdapter. It sets the picasso field from the Picasso
 * binding and then injects ItemBaseAdapter's fields through that class's members binding. attach
 * must run first, because it fills both bindings.
 */
package com.garrorix.app.ui.feed.post;

import com.garrorix.app.ui.base.ItemBaseAdapter;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class ImageListAdapter$$InjectAdapter extends Binding<ImageListAdapter>
    implements MembersInjector<ImageListAdapter> {
  private Binding<Picasso> picassoBinding;
  private Binding<ItemBaseAdapter> itemBaseAdapterBinding;

  public ImageListAdapter$$InjectAdapter() {
    // The null provide key means the graph cannot construct this adapter. It can only inject an
    // existing instance, which is what ImageListAdapter's constructor requests.
    super(null, "members/com.garrorix.app.ui.feed.post.ImageListAdapter", false, ImageListAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    picassoBinding = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", ImageListAdapter.class, getClass().getClassLoader());
    // Library mode with false for required injections, so ItemBaseAdapter is not required to
    // declare injected fields.
    itemBaseAdapterBinding = (Binding<ItemBaseAdapter>) linker.requestBinding("members/com.garrorix.app.ui.base.ItemBaseAdapter", ImageListAdapter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void injectMembers(ImageListAdapter object) {
    object.picasso = picassoBinding.get();
    itemBaseAdapterBinding.injectMembers(object);
  }
}
