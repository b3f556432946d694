/*
 * Shows the payment subjects fetched from the server stored in the "userInfo" preferences as a
 * list, and hands the tapped one back to the calling activity with RESULT_OK. onCreate loads the
 * subjects into list and gives that same list object to PaySubjectAdapter. The click handler then
 * reads from that list by position, so the returned item is the one drawn in the tapped row. back
 * closes the screen without setting a result.
 */
package com.brivevik.htcdriving;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivevik.model.PaySubject;
import com.brivevik.util.HttpHelper;

import java.util.ArrayList;
import java.util.List;

/*
 *支付费用选择列表
 */
public class PaySubjectActivity extends Activity{
	private ListView paySubjectList;
	private PaySubjectAdapter adapter;
	private List<PaySubject> list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_selected_paysubject);
			
		//获取缴费科目列表
		list=new ArrayList<PaySubject>();
		// The server base URL comes from the private "userInfo" preferences; if the "server" key
		// was never written it is the empty string and is passed on as such.
		SharedPreferences preferences=getSharedPreferences("userInfo", MODE_PRIVATE);
		String serverurl=preferences.getString("server", "");
		HttpHelper http=new HttpHelper();
		try {
			// getPaySubject returns plain Objects, so each is cast to PaySubject; if the request
			// or a cast throws, the catch leaves list empty or holding the items copied so far,
			// and the screen still opens.
			List<Object> tmp=http.getPaySubject(serverurl);
			for(int i=0;i<tmp.size();i++){
				PaySubject paysubject=(PaySubject)tmp.get(i);
				list.add(paysubject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		//列表展示
		paySubjectList=(ListView)this.findViewById(R.id.paysubjectlist);
		adapter=new PaySubjectAdapter(PaySubjectActivity.this, list);
		paySubjectList.setAdapter(adapter);
		//设置点击监听事件
		paySubjectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent=new Intent();
				//将选中的缴费科目返回主界面
				Bundle bundle=new Bundle();
				// This returns the chosen subject to the caller under the key "PaySubject". The
				// model must be Serializable.
				bundle.putSerializable("PaySubject", list.get(position));
				intent.putExtras(bundle);
				setResult(RESULT_OK,intent);
				finish();
			}
		});
	}
	/*
	 * 后退按钮
	 */
	public void back(View v){
		finish();
	}
	/*
	 * 列表填充适配器
	 */
	class PaySubjectAdapter extends BaseAdapter{
		public List<PaySubject> list;
		private LayoutInflater layoutInflater;
		private Context context;
		public int click=-1;//记录当前选中行
		public PaySubjectAdapter(Context context,List<PaySubject> list){
			this.list=list;
			layoutInflater=LayoutInflater.from(context);
			this.context=context;
		}
		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}
		
		public View getView(final int position, View convertView, ViewGroup parent) {
			if(convertView==null){
				
				// Rows use the school row layout; a recycled convertView is kept and only its name
				// text is rebound to the subject at this position.
				convertView=layoutInflater.inflate(R.layout.selected_school_item, null);
			}
			TextView name=(TextView)convertView.findViewById(R.id.name);
			PaySubject paysubject=list.get(position);
			name.setText(paysubject.getSubjectName());
			return convertView;
		}
	}
}
