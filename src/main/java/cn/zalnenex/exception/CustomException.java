/*
 * Unchecked exception that carries an error code and message, set directly or copied from a
 * RespBeanEnum; GlobalExceptionHandler sends both back in a failed ResultWrapper.
 */
package cn.zalnenex.exception;

import cn.zalnenex.tool.response.RespBeanEnum;
import lombok.Getter;

/**
 * 自定义异常类
 */
public class CustomException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    // 错误码
    @Getter
    private Integer errorCode;
    // 错误信息
    @Getter
    private String errorMessage;

    /**
     * Returns errorMessage rather than the RuntimeException message, which no constructor sets, so
     * after the no-argument constructor this returns null.
     */
    @Override
    public String getMessage() {
        return errorMessage;
    }

    public CustomException()
    {

    }

    public CustomException(Integer errorCode,String errorMessage)
    {
        this.errorCode=errorCode;
        this.errorMessage=errorMessage;
    }

    public CustomException(RespBeanEnum respBeanEnum){
        this.errorCode=respBeanEnum.getCode();
        this.errorMessage=respBeanEnum.getMessage();
    }
}
