package com.cysaria.fetalmonitor.bean;

import com.cysaria.ksoap.client.fem.entity.PageEmrInstanceVO;

/**
 * @ClassName: PageEmrInstanceError
 * 
 */
public class PageEmrInstanceError extends PageEmrInstanceVO {
}
