package com.cysaria.fetalmonitor.bean;

/**
 * @ClassName: CasePagerChangeEvent
 * @Description: 进行消息传递
 * 
 */
public class CasePagerChangeEvent {
  //pager标志
  private String casePagerTag;

  /**
   * The tag is stored unchecked, so null is accepted and receivers must compare tags themselves.
   */
  public CasePagerChangeEvent(String tag) {
    super();
    this.casePagerTag = tag;
  }

  /**
   * @return the casePagerTag
   */
  public String getCasePagerTag() {
    return casePagerTag;
  }

  /**
   * @param casePagerTag
   *          the casePagerTag to set
   */
  public void setCasePagerTag(String casePagerTag) {
    this.casePagerTag = casePagerTag;
  }

  
}
