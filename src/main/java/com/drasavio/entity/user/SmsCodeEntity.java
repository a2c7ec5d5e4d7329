/*
 * Answer type that carries only the shared rsp_code and rsp_msg status.
 */
package com.drasavio.entity.user;

import com.commonlib.entity.BaseEntity;

public class SmsCodeEntity extends BaseEntity {
}
