package org.quavomex.osworkflow;

import com.opensymphony.workflow.Workflow;
import com.opensymphony.workflow.basic.BasicWorkflow;
import com.opensymphony.workflow.config.Configuration;

import java.util.Map;

/**
 * OS_Workflow 的信息
 */
public class OSWorkflow {
	private Configuration config;

	/**
	 * 启动工作流并获取其ID，调用doAction方法时需要用到该ID。
	 * 
	 * @param caller
	 *            启动工作流的调用者
	 * @param workflowName
	 *            工作流名称
	 * @param action
	 *            初始动作
	 * @param map
	 *            输入参数
	 * @return 工作流ID，失败时为-1
	 */
	public long initialize(String caller, String workflowName, int action,
			Map<String, String> map) {
		try {

			long workflowId = -1l;
			Workflow workflow = new BasicWorkflow(caller);
			workflow.setConfiguration(this.config);
			workflowId = workflow.initialize(workflowName, action, map);
			if (workflowId < 0) {
				return -1l;
			}
			return workflowId;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return -1l;
	}

	/**
	 * 在工作流中执行动作。
	 * 
	 * @param caller
	 *            请求执行动作的调用者
	 * @param workflowId
	 *            由initialize方法获取的工作流ID
	 * @param action
	 *            在元数据metadata中定义的int型动作
	 * @param map
	 *            String型的输入参数map
	 * @return 执行成功时为true，失败时为false
	 */
	public boolean doAction(String caller, long workflowId, int action,
			Map<String, String> map) {
		try {
			Workflow workflow = new BasicWorkflow(caller);
			workflow.setConfiguration(this.config);

			workflow.doAction(workflowId, action, map);
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public void setConfig(Configuration config) {
		this.config = config;
	}

}
