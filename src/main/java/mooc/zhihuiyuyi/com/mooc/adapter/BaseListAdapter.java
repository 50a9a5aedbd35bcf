/*
 * Binds a caller-supplied list to RecyclerView rows: a subclass maps each view type to a layout id
 * in viewTypeOf and fills each row in convertItem. onCreateViewHolder inflates that layout into a
 * CommonViewHolder. onBindViewHolder installs a row click handler and then hands the item at that
 * position to convertItem. The holder caches child views by id, so repeated lookups in convertItem
 * skip the view-tree search.
 */
package mooc.zhihuiyuyi.com.mooc.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {
	/**
	 * Held by reference exactly as passed to the constructor, and read directly by getItemCount
	 * and bindItem, so it must not be null.
	 */
	private List<T> items;
	/**
	 * The returned value goes straight to LayoutInflater.inflate as a layout resource id.
	 */
	public abstract int viewTypeOf(int viewType);
	public abstract void convertItem(CommonViewHolder holder, T item, int position);
	
	public interface OnItemChildClickListener {
		void onItemChildClick(RecyclerView.Adapter adapter, View view, int position, long id);
	}  
	
	public BaseListAdapter(List<T> items) {
		this.items = items;
	}
	
	private OnItemChildClickListener listener;
	public CommonViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		return CommonViewHolder.create(parent, viewTypeOf(viewType));
	}

	public void setOnItemChildClickListener(OnItemChildClickListener listener) {
		this.listener = listener;
	}
	
	public void bindItem(final CommonViewHolder holder, int position) {
		// The listener field is read when the click happens, so a listener set after binding still
		// receives clicks. getAdapterPosition is used instead of the bound position so the
		// callback gets the row's current index after inserts or removals.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null)
					listener.onItemChildClick(BaseListAdapter.this, view, holder.getAdapterPosition(), view.getId());
			}
		});
		// The click handler is replaced on every bind, so a recycled holder never reports its
		// previous row.
		convertItem(holder, items.get(position), position);
	}
	
	@Override public int getItemCount() {
		return items.size();
	}
	
	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever returns CommonViewHolder.
		bindItem((CommonViewHolder) holder, position);
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public static class CommonViewHolder extends RecyclerView.ViewHolder {
		private View itemView;
		/**
		 * Maps a child view id to the view that findViewById returned. SparseArray.get gives null
		 * both for a missing key and for a stored null, so an id with no matching view is searched
		 * again on each call.
		 */
		private SparseArray<View> views;

		public CommonViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			this.views = new SparseArray<>();
		}

		public static CommonViewHolder create(ViewGroup parent, int layoutId) {
			LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
			View itemView = layoutInflater.inflate(layoutId, parent, false);
			return new CommonViewHolder(itemView);
		}		
		
		// 缓存查找过的子 View
		@SuppressWarnings("unchecked")
		public <T extends View> T findView(int viewId) {
			View view = views.get(viewId);
			if (view == null) {
				view = itemView.findViewById(viewId);
				views.put(viewId, view);
			}
			return (T) view;
		}

		public void setText(int viewId, String value) {
			// viewId must name a TextView, or the generic cast in findView fails here.
			TextView view = findView(viewId);
			view.setText(value);
		}
	}	
}
