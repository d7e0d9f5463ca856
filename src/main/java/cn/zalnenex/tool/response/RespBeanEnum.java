/*
 * Pairs response constants with a numeric code and message, for example BIND_ERROR gives 400.
 */
package cn.zalnenex.tool.response;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 响应码枚举
 */
@Getter
@AllArgsConstructor
public enum RespBeanEnum {
    BIND_ERROR(400, "参数校验失败");

    // 响应码
    private final Integer code;
    // 响应信息
    private final String message;
}
