/*
 * Turns a list of home-page floors into list rows, picking one of five row layouts from each
 * floor's level-type code and filling that layout's image slots from the floor's items.
 * getItemViewType maps the code to a type from 1 to 5. getView inflates a row for that type or
 * reuses one, keeping the slot views in a per-type ViewHolder stored as the view's tag. It then
 * clears recycled slots through clearSlots, loads each item image with Picasso and attaches click
 * handlers. Each handler opens ActivityCommonEvent or ActivityCommonEventTJ with the item's
 * argument under "strColumnName". Type 3 rows instead get a fresh QuickAdapter grid on every bind.
 */
package com.evdatix.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evdatix.shop.R;
import com.evdatix.shop.app.domain.BaseFloorItemModel;
import com.evdatix.shop.app.domain.BaseFloorModel;
import com.evdatix.shop.app.ui.activity.ActivityCommonEvent;
import com.evdatix.shop.app.ui.activity.ActivityCommonEventTJ;
import com.evdatix.shop.widget.NoScrollGridView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 首页商品Adapter 楼层
 */
public class HomeAdapter012 extends BaseAdapter {
	/**
	 * Holds the caller's list by reference, not a copy. getCount, getView and every click handler
	 * read it at the moment they run, so a handler sees whatever the list holds at click time.
	 */
	private List<BaseFloorModel> listModel;
	private String levelType;// 楼层样式
	Context mContext;

	public HomeAdapter012(Context context, String levelType,
			List<BaseFloorModel> listModel) {
		this.mContext = context;
		this.levelType = levelType;
		this.listModel = listModel;
	}

	@Override
	public int getCount() {
		// One row per floor. The list given to the constructor must be non-null, or this throws.
		return listModel.size();
	}

	@Override
	public Object getItem(int arg0) {
		return listModel.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id, so an id names a slot in the list, not a particular
		// floor.
		return arg0;
	}

	@Override
	public int getItemViewType(int position) {
		// The code is compared exactly, and unknown codes fall through to type 1. Several codes
		// share a layout: "lm3-003", "lm3-005" and "lm4-001" all give 3 and render as a grid,
		// while "lm4-002" gives 5, the four-image layout.
		if (listModel.get(position).getLevelType().equals("lm3-001")) {

			return 1;
		} else if (listModel.get(position).getLevelType().equals("lm3-002")) {

			return 2;
		} else if (listModel.get(position).getLevelType().equals("lm3-003")) {

			return 3;
		} else if (listModel.get(position).getLevelType().equals("lm3-005")) {

			return 3;
		} else if (listModel.get(position).getLevelType().equals("lm3-004")) {

			return 4;
		} else if (listModel.get(position).getLevelType().equals("lm4-001")) {

			return 3;
		} else if (listModel.get(position).getLevelType().equals("lm4-002")) {

			return 5;
		}

		return 1;
	}

	/**
	 * 1-ViewHolder001 2-ViewHolder002 3-ViewHolder003 4-ViewHolder004
	 * 5-ViewHolder005
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// The same t chooses both the inflated layout and the binding branch below, so only the
		// holder variable for this type is ever set and the other four stay null.
		int t = getItemViewType(position);
		ViewHolder001 holder001 = null;
		ViewHolder002 holder002 = null;
		ViewHolder003 holder003 = null;
		ViewHolder004 holder004 = null;
		ViewHolder005 holder005 = null;

		// The ListView hands back a convertView only from a row of the same view type, because
		// getItemViewType and getViewTypeCount tell it how to sort recycled rows. That is what
		// makes the tag casts in the else branch match.
		if (convertView == null) {
			LayoutInflater lif = LayoutInflater.from(mContext);
			if (t == 1) {
				convertView = lif.inflate(R.layout.home_floor_012_001, null);
				holder001 = new ViewHolder001();
				holder001.image001 = (ImageView) convertView
						.findViewById(R.id.image_001);
				holder001.image003 = (ImageView) convertView
						.findViewById(R.id.image_003);
				holder001.image002 = (ImageView) convertView
						.findViewById(R.id.image_002);
				convertView.setTag(holder001);
			} else if (t == 2) {
				convertView = lif.inflate(R.layout.home_floor_012_002, null);
				holder002 = new ViewHolder002();
				holder002.image001 = (ImageView) convertView
						.findViewById(R.id.image_001);
				holder002.image002 = (ImageView) convertView
						.findViewById(R.id.image_002);
				holder002.image003 = (ImageView) convertView
						.findViewById(R.id.image_003);
				convertView.setTag(holder002);
			} else if (t == 3) {
				convertView = lif.inflate(R.layout.home_floor_012_003, null);
				holder003 = new ViewHolder003();
				holder003.mListView = (NoScrollGridView) convertView
						.findViewById(R.id.list_003);
				convertView.setTag(holder003);
			} else if (t == 4) {
				convertView = lif.inflate(R.layout.home_floor_012_004, null);
				holder004 = new ViewHolder004();
				holder004.image001 = (ImageView) convertView
						.findViewById(R.id.image_001);
				holder004.image002 = (ImageView) convertView
						.findViewById(R.id.image_002);
				holder004.image003 = (ImageView) convertView
						.findViewById(R.id.image_003);
				convertView.setTag(holder004);
			} else if (t == 5) {
				convertView = lif.inflate(R.layout.home_floor_012_005, null);
				holder005 = new ViewHolder005();
				holder005.image001 = (ImageView) convertView
						.findViewById(R.id.image_001);
				holder005.image002 = (ImageView) convertView
						.findViewById(R.id.image_002);
				holder005.image003 = (ImageView) convertView
						.findViewById(R.id.image_003);
				holder005.image004 = (ImageView) convertView
						.findViewById(R.id.image_004);
				convertView.setTag(holder005);
			}

		} else {
			// The tag was set when this view was inflated for the same type, so the cast matches
			// the holder class stored then.
			if (t == 1) {
				holder001 = (ViewHolder001) convertView.getTag();
			} else if (t == 2) {
				holder002 = (ViewHolder002) convertView.getTag();
			} else if (t == 3) {
				holder003 = (ViewHolder003) convertView.getTag();
			} else if (t == 4) {
				holder004 = (ViewHolder004) convertView.getTag();
			} else if (t == 5) {
				holder005 = (ViewHolder005) convertView.getTag();
			}
		}

		if (t == 1) {
			// This clearing must come before the loop. A recycled row may have shown a floor with
			// more items. For example, a row that showed three images, now bound to a floor with
			// two items, would otherwise keep its third image and its old click target.
			clearSlots(holder001.image001, holder001.image002, holder001.image003);
			// Items map to slots by index. Items past the third match no branch and are not shown.
			// A slot whose item has a null URL stays blank but still gets a click handler.
			for (int i = 0; i < listModel.get(position).getItems().size(); i++) {
				if (i == 0) {
					if (listModel.get(position).getItems().get(i).getImgUrl() != null) {
						Picasso.with(mContext)
								.load(listModel.get(position).getItems().get(i)
										.getImgUrl()).into(holder001.image001);
					}

					holder001.image001.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							// The handler looks up item 0 again when clicked rather than capturing
							// it at bind time. An argument equal to "推荐" opens
							// ActivityCommonEventTJ and any other opens ActivityCommonEvent. Both
							// pass the argument under "strColumnName".
							if (listModel
									.get(position).getItems().get(0)
									.getItemArg().equals("推荐")) {
								Intent dIntent = new Intent(mContext,
										ActivityCommonEventTJ.class);
								Bundle dBundle = new Bundle();
								dBundle.putString("strColumnName", listModel
										.get(position).getItems().get(0)
										.getItemArg());
								dIntent.putExtras(dBundle);
								mContext.startActivity(dIntent);
							} else {
								Intent dIntent = new Intent(mContext,
										ActivityCommonEvent.class);
								Bundle dBundle = new Bundle();
								dBundle.putString("strColumnName", listModel
										.get(position).getItems().get(0)
										.getItemArg());
								dIntent.putExtras(dBundle);
								mContext.startActivity(dIntent);
							}

						}
					});

				} else if (i == 1) {
					if (listModel.get(position).getItems().get(i).getImgUrl() != null) {
						Picasso.with(mContext)
								.load(listModel.get(position).getItems().get(i)
										.getImgUrl()).into(holder001.image002);

					}
					holder001.image002.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							// Same routing as the first slot, but for item 1 of this floor.
							if (listModel
									.get(position).getItems().get(1)
									.getItemArg().equals("推荐")) {
								Intent dIntent = new Intent(mContext,
										ActivityCommonEventTJ.class);
								Bundle dBundle = new Bundle();
								dBundle.putString("strColumnName", listModel
										.get(position).getItems().get(1)
										.getItemArg());
								dIntent.putExtras(dBundle);
								mContext.startActivity(dIntent);
							} else {
								Intent dIntent = new Intent(mContext,
										ActivityCommonEvent.class);
								Bundle dBundle = new Bundle();
								dBundle.putString("strColumnName", listModel
										.get(position).getItems().get(1)
										.getItemArg());
								dIntent.putExtras(dBundle);
								mContext.startActivity(dIntent);
							}
						}
					});

				} else if (i == 2) {
					if (listModel.get(position).getItems().get(i).getImgUrl() != null) {
						Picasso.with(mContext)
								.load(listModel.get(position).getItems().get(i)
										.getImgUrl()).into(holder001.image003);
					}
					holder001.image003.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							// Same routing as the first slot, but for item 2 of this floor.
							if (listModel
									.get(position).getItems().get(2)
									.getItemArg().equals("推荐")) {
								Intent dIntent = new Intent(mContext,
										ActivityCommonEventTJ.class);
								Bundle dBundle = new Bundle();
								dBundle.putString("strColumnName", listModel
										.get(position).getItems().get(2)
										.getItemArg());
								dIntent.putExtras(dBundle);
								mContext.startActivity(dIntent);
							} else {
								Intent dIntent = new Intent(mContext,
										ActivityCommonEvent.class);
								Bundle dBundle = new Bundle();
								dBundle.putString("strColumnName", listModel
										.get(position).getItems().get(2)
										.getItemArg());
								dIntent.putExtras(dBundle);
								mContext.startActivity(dIntent);
							}
						}
					});
				}
			}
		} else if (t == 2) {
			// Layout 2 has three slots like layout 1, but only its first slot checks for "推荐". The
			// second and third always open ActivityCommonEvent.
			clearSlots(holder002.image001, holder002.image002, holder002.image003);
			for (int i = 0; i < listModel.get(position).getItems().size(); i++) {
				if (i == 0) {
					if (listModel.get(position).getItems().get(i).getImgUrl() != null) {
						Picasso.with(mContext)
								.load(listModel.get(position).getItems().get(i)
										.getImgUrl()).into(holder002.image001);
					}
					holder002.image001.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							// Item 0 is routed the same way as in layout 1, re-read from the list
							// at click time.
							if (listModel
									.get(position).getItems().get(0)
									.getItemArg().equals("推荐")) {
								Intent dIntent = new Intent(mContext,
										ActivityCommonEventTJ.class);
								Bundle dBundle = new Bundle();
								dBundle.putString("strColumnName", listModel
										.get(position).getItems().get(0)
										.getItemArg());
								dIntent.putExtras(dBundle);
								mContext.startActivity(dIntent);
							} else {
								Intent dIntent = new Intent(mContext,
										ActivityCommonEvent.class);
								Bundle dBundle = new Bundle();
								dBundle.putString("strColumnName", listModel
										.get(position).getItems().get(0)
										.getItemArg());
								dIntent.putExtras(dBundle);
								mContext.startActivity(dIntent);
							}

						}
					});
				} else if (i == 1) {
					if (listModel.get(position).getItems().get(i).getImgUrl() != null) {
						Picasso.with(mContext)
								.load(listModel.get(position).getItems().get(i)
										.getImgUrl()).into(holder002.image002);
					}
					holder002.image002.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// No "推荐" check here, so this slot always opens ActivityCommonEvent
							// with item 1's argument.
							Intent dIntent = new Intent(mContext,
									ActivityCommonEvent.class);
							Bundle dBundle = new Bundle();
							dBundle.putString("strColumnName", listModel
									.get(position).getItems().get(1)
									.getItemArg());
							dIntent.putExtras(dBundle);
							mContext.startActivity(dIntent);

						}
					});

				} else if (i == 2) {
					if (listModel.get(position).getItems().get(i).getImgUrl() != null) {
						Picasso.with(mContext)
								.load(listModel.get(position).getItems().get(i)
										.getImgUrl()).into(holder002.image003);
					}
					holder002.image003.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent dIntent = new Intent(mContext,
									ActivityCommonEvent.class);
							Bundle dBundle = new Bundle();
							dBundle.putString("strColumnName", listModel
									.get(position).getItems().get(2)
									.getItemArg());
							dIntent.putExtras(dBundle);
							mContext.startActivity(dIntent);

						}
					});
				}

			}
		} else if (t == 3) {

			// A new adapter is built over this floor's own item list on each bind, so a recycled
			// grid never keeps the previous floor's cells.
			QuickAdapter<BaseFloorItemModel> quickAdapter = new QuickAdapter<BaseFloorItemModel>(
					mContext, R.layout.item_home_provider, listModel
							.get(position).getItems()) {

				@Override
				protected void convert(BaseAdapterHelper helper,
						final BaseFloorItemModel item) {

					// Each grid cell loads its item's image into image_provider. The cell's
					// container then opens ActivityCommonEvent with that item's argument, taken
					// from the final parameter captured at bind time.
					Picasso.with(mContext).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.image_provider));
					helper.setOnClickListener(R.id.container,
							new OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent dIntent = new Intent(mContext,
											ActivityCommonEvent.class);
									Bundle dBundle = new Bundle();
									dBundle.putString("strColumnName",
											item.getItemArg());
									dIntent.putExtras(dBundle);
									mContext.startActivity(dIntent);
								}
							});

				}
			};
			// The column count equals the item count, so all items share one row. For example,
			// four items give four columns and each takes a quarter of the width.
			holder003.mListView.setNumColumns(listModel.get(position).getItems()
					.size());
			holder003.mListView.setAdapter(quickAdapter);

		} else if (t == 4) {
			// In layout 4 every slot opens ActivityCommonEvent, with no "推荐" check.
			clearSlots(holder004.image001, holder004.image002, holder004.image003);
			for (int i = 0; i < listModel.get(position).getItems().size(); i++) {
				if (i == 0) {
					if (listModel.get(position).getItems().get(i).getImgUrl() != null) {
						// Only the first slot of layout 4 is wrapped in try/catch. Its listener is
						// set only when the URL is non-null; with a null URL the slot is cleared and
						// gets no click handler.
						try {
							Picasso.with(mContext)
									.load(listModel.get(position).getItems()
											.get(i).getImgUrl())
									.into(holder004.image001);

							holder004.image001
									.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(View v) {

											Intent dIntent = new Intent(
													mContext,
													ActivityCommonEvent.class);
											Bundle dBundle = new Bundle();
											dBundle.putString(
													"strColumnName",
													listModel.get(position)
															.getItems()
															.get(0)
															.getItemArg());
											dIntent.putExtras(dBundle);
											mContext.startActivity(dIntent);
										}
									});

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else if (i == 1) {
					// Unlike the first slot, the second and third get their click handlers even
					// when their URL is null.
					if (listModel.get(position).getItems().get(i).getImgUrl() != null) {
						Picasso.with(mContext)
								.load(listModel.get(position).getItems().get(i)
										.getImgUrl()).into(holder004.image002);
					}
					holder004.image002.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							Intent dIntent = new Intent(mContext,
									ActivityCommonEvent.class);
							Bundle dBundle = new Bundle();
							dBundle.putString("strColumnName", listModel
									.get(position).getItems().get(1)
									.getItemArg());
							dIntent.putExtras(dBundle);
							mContext.startActivity(dIntent);

						}
					});

				} else if (i == 2) {
					if (listModel.get(position).getItems().get(i).getImgUrl() != null) {
						Picasso.with(mContext)
								.load(listModel.get(position).getItems().get(i)
										.getImgUrl()).into(holder004.image003);
					}
					holder004.image003.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							Intent dIntent = new Intent(mContext,
									ActivityCommonEvent.class);
							Bundle dBundle = new Bundle();
							dBundle.putString("strColumnName", listModel
									.get(position).getItems().get(2)
									.getItemArg());
							dIntent.putExtras(dBundle);
							mContext.startActivity(dIntent);

						}
					});
				}
			}
		} else if (t == 5) {
			// Layout 5 is the only one with four slots, so it clears four and its loop handles
			// indexes 0 to 3.
			clearSlots(holder005.image001, holder005.image002, holder005.image003, holder005.image004);
			for (int i = 0; i < listModel.get(position).getItems().size(); i++) {
				if (i == 0) {
					if (listModel.get(position).getItems().get(i).getImgUrl() != null) {
						Picasso.with(mContext)
								.load(listModel.get(position).getItems().get(i)
										.getImgUrl()).into(holder005.image001);
					}
					// Opens ActivityCommonEvent with item 0's argument, read from the list when
					// clicked.
					holder005.image001.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent dIntent = new Intent(mContext,
									ActivityCommonEvent.class);
							Bundle dBundle = new Bundle();
							dBundle.putString("strColumnName", listModel
									.get(position).getItems().get(0)
									.getItemArg());
							dIntent.putExtras(dBundle);
							mContext.startActivity(dIntent);
						}
					});
				} else if (i == 1) {
					if (listModel.get(position).getItems().get(i).getImgUrl() != null) {
						Picasso.with(mContext)
								.load(listModel.get(position).getItems().get(i)
										.getImgUrl()).into(holder005.image002);
					}
					holder005.image002.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent dIntent = new Intent(mContext,
									ActivityCommonEvent.class);
							Bundle dBundle = new Bundle();
							dBundle.putString("strColumnName", listModel
									.get(position).getItems().get(1)
									.getItemArg());
							dIntent.putExtras(dBundle);
							mContext.startActivity(dIntent);
						}
					});

				} else if (i == 2) {
					if (listModel.get(position).getItems().get(i).getImgUrl() != null) {
						Picasso.with(mContext)
								.load(listModel.get(position).getItems().get(i)
										.getImgUrl()).into(holder005.image003);
					}
					holder005.image003.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							Intent dIntent = new Intent(mContext,
									ActivityCommonEvent.class);
							Bundle dBundle = new Bundle();
							dBundle.putString("strColumnName", listModel
									.get(position).getItems().get(2)
									.getItemArg());
							dIntent.putExtras(dBundle);
							mContext.startActivity(dIntent);
						}
					});
				} else if (i == 3) {
					// The fourth slot, shown only when the floor has at least four items. Extra
					// items beyond it are ignored.
					if (listModel.get(position).getItems().get(i).getImgUrl() != null) {
						Picasso.with(mContext)
								.load(listModel.get(position).getItems().get(i)
										.getImgUrl()).into(holder005.image004);
					}
					holder005.image004.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent dIntent = new Intent(mContext,
									ActivityCommonEvent.class);
							Bundle dBundle = new Bundle();
							dBundle.putString("strColumnName", listModel
									.get(position).getItems().get(3)
									.getItemArg());
							dIntent.putExtras(dBundle);
							mContext.startActivity(dIntent);
						}
					});

				}
			}
		}

		// getItemViewType only returns 1 to 5, so one of the branches above always inflated or
		// reused a row, and the returned view is never null.
		return convertView;
	}

	/**
	 * Empties slots that a recycled row showed for its earlier floor: the image, a load still on
	 * its way and the click.
	 */
	private void clearSlots(ImageView... slots) {
		for (ImageView slot : slots) {
			// The pending load is cancelled before the drawable is cleared. Otherwise an image
			// requested for the row's earlier floor could arrive after clearing and show up in the
			// new one.
			Picasso.with(mContext).cancelRequest(slot);
			slot.setImageDrawable(null);
			slot.setOnClickListener(null);
		}
	}

	/**
	 * Slot fields follow item order: image001 shows item 0, image002 item 1 and image003 item 2.
	 * The layout 2 and layout 4 holders have the same shape but are kept as separate classes, one
	 * per view type.
	 */
	class ViewHolder001 {
		ImageView image001;
		ImageView image002;
		ImageView image003;
	}

	class ViewHolder002 {
		ImageView image001;
		ImageView image002;
		ImageView image003;
	}

	/**
	 * Holds only the grid; its cells are handled by the QuickAdapter set in getView.
	 */
	class ViewHolder003 {
		NoScrollGridView mListView;
	}

	class ViewHolder004 {
		ImageView image001;
		ImageView image002;
		ImageView image003;
	}

	/**
	 * The only holder with a fourth slot, used by layout 5.
	 */
	class ViewHolder005 {
		ImageView image001;
		ImageView image002;
		ImageView image003;
		ImageView image004;
	}

	/**
	 * Any new type value added in getItemViewType must stay below this count, so the count has to
	 * rise with it.
	 */
	@Override
	public int getViewTypeCount() {
		// view types run from 1 to 5, so the count must cover index 5
		return 6;
	}

}
