/*
 * Shows the evaluations of one coach. onCreate reads the server address from the "userInfo"
 * preferences and fetches the list for the Coach_Id extra through HttpHelper before the list view
 * is built. It then hands the list to the inner BaseAdapter, which fills one row per evaluation
 * with the student's name, the date and the text. If the fetch throws, the error is printed and
 * the list stays empty, so the screen shows no rows instead of failing. BackTest expects a click
 * on the first view of the layout to finish the screen, which is what back does.
 */
package com.brivevik.htcdriving;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivevik.model.CoachEvaluation;
import com.brivevik.util.HttpHelper;

import java.util.ArrayList;
import java.util.List;

/*
 *教练评价列表
 */
public class CoachEvaluationActivity extends Activity{
	private ListView evaluationList;
	private EvaluationAdapter adapter;
	private List<CoachEvaluation> list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android throws if a window feature is requested
		// after content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_coach_evaluation);

		//获取教练评价列表
		list=new ArrayList<CoachEvaluation>();
		SharedPreferences preferences=getSharedPreferences("userInfo", MODE_PRIVATE);
		String serverurl=preferences.getString("server", "");
		HttpHelper http=new HttpHelper();
		try {
			List<Object> tmp=http.getCoachEvaluation(serverurl,this.getIntent().getStringExtra("Coach_Id"));
			for(int i=0;i<tmp.size();i++){
				// getList was asked for CoachEvaluation.class, so every entry of the List<Object>
				// is a CoachEvaluation and the cast holds.
				list.add((CoachEvaluation)tmp.get(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		//列表展示
		evaluationList=(ListView)this.findViewById(R.id.coachlist);
		adapter=new EvaluationAdapter(CoachEvaluationActivity.this, list);
		evaluationList.setAdapter(adapter);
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
	class EvaluationAdapter extends BaseAdapter{
		public List<CoachEvaluation> list;
		private LayoutInflater layoutInflater;
		public EvaluationAdapter(Context context,List<CoachEvaluation> list){
			this.list=list;
			layoutInflater=LayoutInflater.from(context);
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
				// ListView hands back used rows, so only a null convertView is inflated. All three
				// texts are set again below, so a reused row never keeps the previous evaluation.
				convertView=layoutInflater.inflate(R.layout.coaches_evaluation_detail_item, null);
			}
			CoachEvaluation evaluation=list.get(position);
			((TextView)convertView.findViewById(R.id.name)).setText(evaluation.getStudentName());
			((TextView)convertView.findViewById(R.id.date)).setText(evaluation.getEvaluationDate());
			((TextView)convertView.findViewById(R.id.detail)).setText(evaluation.getDetail());
			return convertView;
		}
	}
}
