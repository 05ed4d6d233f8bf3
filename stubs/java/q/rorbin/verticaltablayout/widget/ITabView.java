package q.rorbin.verticaltablayout.widget;

/**
 * Stand-in for ITabView of VerticalTabLayout (q.rorbin.verticaltablayout), which no registry
 * serves: the title (text, size in sp, selected and normal colours), icon and badge of a tab.
 * The app gives tabs no icon or badge.
 */
public interface ITabView {

    class TabTitle {
        final String content;
        final int textSize;
        final int colorSelected;
        final int colorNormal;

        private TabTitle(Builder builder) {
            content = builder.content;
            textSize = builder.textSize;
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
        }

        public static class Builder {
            private String content = "";
            private int textSize = 16;
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = 0xFF757575;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public Builder setTextSize(int sizeSp) {
                this.textSize = sizeSp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    class TabIcon {
    }

    class TabBadge {
    }
}
