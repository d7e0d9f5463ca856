/*
 * Registers GlobalExceptionHandler as a bean unless the context already holds one, and logs a line
 * once this configuration is initialised.
 */
package cn.zalnenex.exception.config;

import cn.zalnenex.exception.GlobalExceptionHandler;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 异常自动配置类
 *  在系统启动的时候自动加载配置类
 *      - 异常处理器 globalExceptionHandler
 */
@Configuration
public class ExceptionAutoConfiguration {
    private static final Logger log = LoggerFactory.getLogger(ExceptionAutoConfiguration.class);

    /**
     * 自动配置成功的日志打印
     */
    @PostConstruct
    public void logConfigSuccess() {
        // Runs after the configuration bean is constructed, so this line shows that the class was
        // picked up at startup.
        log.info("ExceptionAutoConfiguration has been loaded successfully!");
    }

    /**
     * 程序中没有自定义 globalExceptionHandler 时，自动加载
     */
    @Bean
    @ConditionalOnMissingBean  // 当没有 GlobalExceptionHandler Bean 定义时，当前方法才生效
    public GlobalExceptionHandler globalExceptionHandler() {
        // With no type given, the missing-bean check uses this method's return type, so a
        // GlobalExceptionHandler bean defined by the application replaces this one.
        return new GlobalExceptionHandler();
    }
}
