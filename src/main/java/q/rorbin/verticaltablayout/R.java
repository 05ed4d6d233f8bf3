package q.rorbin.verticaltablayout;

public final class R
{
  private R()
  {
    
  }
  
  public static final class string
  {
    public static final int app_name = 2131623974;
    
    private string()
    {
      
    }
  }
  
  public static final class styleable
  {
    public static final int VerticalTabLayout_indicator_color = 0x0;
    
    public static final int[] VerticalTabLayout =
    {
      2130968826, 2130968827, 2130968830, 2130968833, 2130969025, 2130969026, 2130969027
    };
    
    public static final int VerticalTabLayout_indicator_corners = 0x1;
    
    public static final int VerticalTabLayout_indicator_gravity = 0x2;
    
    public static final int VerticalTabLayout_indicator_width = 0x3;
    
    public static final int VerticalTabLayout_tab_height = 0x4;
    
    public static final int VerticalTabLayout_tab_margin = 0x5;
    
    public static final int VerticalTabLayout_tab_mode = 0x6;
    
    private styleable()
    {
      
    }
  }
  
  public static final class color
  {
    public static final int colorAccent = 2131099691;
    
    public static final int colorPrimary = 2131099692;
    
    public static final int colorPrimaryDark = 2131099693;
    
    private color()
    {
      
    }
  }
  
  public static final class attr
  {
    public static final int indicator_color = 2130968826;
    
    public static final int indicator_corners = 2130968827;
    
    public static final int indicator_gravity = 2130968830;
    
    public static final int indicator_width = 2130968833;
    
    public static final int tab_height = 2130969025;
    
    public static final int tab_margin = 2130969026;
    
    public static final int tab_mode = 2130969027;
    
    private attr()
    {
      
    }
  }
  
  public static final class id
  {
    public static final int fill = 2131296476;
    
    public static final int fixed = 2131296485;
    
    public static final int left = 2131296660;
    
    public static final int right = 2131296815;
    
    public static final int scrollable = 2131296832;
    
    private id()
    {
      
    }
  }
  
  public static final class drawable
  {
    public static final int man_01_none = 2131230864;
    
    public static final int man_01_pressed = 2131230865;
    
    public static final int man_02_none = 2131230866;
    
    public static final int man_02_pressed = 2131230867;
    
    public static final int man_03_none = 2131230868;
    
    public static final int man_03_pressed = 2131230869;
    
    public static final int man_04_none = 2131230870;
    
    public static final int man_04_pressed = 2131230871;
    
    private drawable()
    {
      
    }
  }
  
  public static final class layout
  {
    public static final int item_qtabview = 2131427467;
    
    private layout()
    {
      
    }
  }
}
