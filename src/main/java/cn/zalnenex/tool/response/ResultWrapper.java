/*
 * Builds the uniform response body of code, message and optional data; fail sets only code and
 * message, so data stays null.
 */
package cn.zalnenex.tool.response;

import lombok.Getter;

/**
 * 统一响应结果
 */
@Getter
public class ResultWrapper<T> {
    // 响应码
    private Integer code;
    // 响应信息
    private String message;
    // 响应数据
    private T data;

    /**
     * 失败响应，不带数据
     */
    public static <T> ResultWrapper<T> fail(Integer code, String message) {
        ResultWrapper<T> result = new ResultWrapper<>();
        result.code = code;
        result.message = message;
        return result;
    }
}
