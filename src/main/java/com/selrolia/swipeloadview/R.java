package com.selrolia.swipeloadview;

public final class R {
	
	private R() {}
	
	public static final class id {
		
		private id() {}

        public static final int pull_to_load_footer_content = 2131367412;
        public static final int pull_to_load_footer_hint_textview = 2131367413;

        public static final int progress_wheel = 2131367380;
        public static final int item_touch_helper_previous_elevation = 2131364909;
		
	}
	
	public static final class layout {
		
		private layout() {}

        public static final int view_loadmore_footer = 2131561160;
		
	}
	
	public static final class dimen {
		
		private dimen() {}

        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166706;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131166707;
        public static final int item_touch_helper_swipe_escape_velocity = 2131166708;

	}


    public static final class styleable {

        private styleable() {}

        // 'RecyclerView'
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
        public static final int[] RecyclerView = {
                android.R.attr.orientation,
                android.R.attr.clipToPadding,
                android.R.attr.descendantFocusability,
                2130969356,
                2130969357,
                2130969358,
                2130969359,
                2130969360,
                R.attr.layoutManager,
                R.attr.reverseLayout,
                R.attr.spanCount,
                R.attr.stackFromEnd
        };
    }


    public static final class attr {

        private attr() {}

        public static final int layoutManager = 2130969653;
        public static final int reverseLayout = 2130970107;
        public static final int spanCount = 2130970265;
        public static final int stackFromEnd = 2130970342;

    }

}
