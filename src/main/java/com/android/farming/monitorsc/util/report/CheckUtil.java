/*
 * Evaluates the small condition strings that drive checks and show/hide rules on report form
 * fields. checkError sends "==" conditions to a text comparison, and handles ">" or "=" as numeric
 * comparisons of two expressions. Those expressions are computed by getCountValue (sums) or
 * getMultiplyValue (products), which return -1 when the check cannot be made. isVisible tests
 * "+"-joined field=value or field!=value clauses against a map of current values.
 */
package com.android.farming.monitorsc.util.report;

import com.android.farming.monitorsc.eitity.TabFieldEntity;

import java.util.Map;

public class CheckUtil {
	
	/*
	 * 校验之后返回true
	 */

	public static boolean checkError(String conditionString,  Map<String, TabFieldEntity> fieldMap){ 
		// Tested first because "==" also contains "=". Splitting "a==b" on "=" would give three
		// parts and fail the length-2 test.
		if(conditionString.contains("==")){
			return checkErrorEquals(conditionString ,fieldMap);
		}
		boolean flag=false;
		String[] arr=null;
		if(conditionString.contains(">")){
			arr=conditionString.split(">");
		}
		// Checked after ">", so a condition holding both characters, such as "[a]>=[b]", is split
		// on "=" and tested for equality.
		if (conditionString.contains("=")){
			arr=conditionString.split("=");
			flag=true;
		}
		
		double countValueA=0;double countValueB=0;
		if(arr!=null&&arr.length==2){
			countValueA=getCountValue(arr[0] ,fieldMap);
			countValueB=getCountValue(arr[1],fieldMap);
			// Either side returning -1 (hidden or unknown field) makes the condition false.
			if(countValueA!=-1&&countValueB!=-1){
				if(flag){
					return countValueA==countValueB;
				}else{
					return countValueA>countValueB;
				}
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
	
	
	/**
	 * Compares both sides as trimmed text. A "[name]" side resolves to that field's textValue; any
	 * other side is a literal. For example, "[a]==yes" is true when field a holds "yes". An
	 * unknown field gives null, which makes the result false.
	 */
	private static boolean checkErrorEquals(String conditionString ,
			Map<String, TabFieldEntity> fieldMap) {
		String[] arr=conditionString.split("==");
		if(arr.length==2){
			String textA=getTextValue(arr[0].trim() ,fieldMap);
			String textB=getTextValue(arr[1].trim(),fieldMap);
			if(textA!=null&&textB!=null){
				if(textA.equals(textB)){
					return true;
				}
			}
		}
		return false;
	}
	
	public static String getTextValue(String name,Map<String, TabFieldEntity> fieldMap) {
		String value=name;
		// Only bracketed names are looked up. Unbracketed text is returned unchanged as a literal.
		if(name.contains("[")){
			 name=name.replace("[", "").replace("]", "");
			 value=null;
			 if (fieldMap.containsKey(name)){
				 value=fieldMap.get(name).textValue.trim();
			 }
		}
		return value;
	}
	
	
	/*
	 * 必须在这里执行一次
	 * 返回 -1，表示有字段设置为不可见，跳过本次校验
	 */
	public static double getCountValue(String name,Map<String, TabFieldEntity> fieldMap) {
		// Sums "+"-separated terms. A "[name]" term adds 1 if the field text is non-empty and 0
		// otherwise; "(n)" adds the number n; a bare name adds the field's numeric value. Example:
		// "[a]+b+(2)" with a="x" and b="3.5" gives 1 + 3.5 + 2 = 6.5. A hidden field (visible "0")
		// returns -1 at once.
		double sum=0;
		if(name.contains("*")){
			return getMultiplyValue(name,fieldMap);
		}
		String[] arr=name.split("\\+");
		for (String item:arr){
			if (item.contains("[")) {
				item=item.replace("[", "").replace("]", "");
				if(fieldMap.containsKey(item)){
				if (fieldMap.get(item).visible.equals("0")) {
					return -1;
				}
				double every=fieldMap.get(item).textValue.equals("")?0:1;
				sum+=every;
				continue;
				}else{
					// An unknown name resets the sum to -1, but later terms still add to it. For
					// example, "x+(5)" with x unknown gives -1 + 5 = 4.
					sum=-1;
					continue;
				} 
			}
			if (item.contains("(")) {
				item=item.replace("(", "").replace(")", "");
				double every=convertD(item);
				sum+=every;
			}else{
				if(fieldMap.containsKey(item)){
				if (fieldMap.get(item).visible.equals("0")) {
					return -1;
				}
				double every=convertD(fieldMap.get(item).textValue);
				sum+=every;
				}else{
					sum=-1;
				}
			}
		}
		return sum;

	}
	
	/**
	 * Multiplies the values of "*"-separated field names. Names are looked up exactly as written,
	 * without stripping brackets. For example, "a*b" with a=2 and b=3 gives 6. Any unknown name
	 * returns -1. getCountValue calls this for the whole expression whenever it holds "*", so "+"
	 * is not split in that case.
	 */
	public static double getMultiplyValue(String name,Map<String, TabFieldEntity> fieldMap) {
		double result=0;
		String[] arr=name.split("\\*");
		for (int i=0;i<arr.length;i++) {
			if (!fieldMap.containsKey(arr[i])) {
				return -1;
			}
			double every=convertD(fieldMap.get(arr[i]).textValue);
			if (i==0) {
				result=every;
			} else {
				result*=every;
			}
		}
		return result;
	}

	/**
	 * An empty string gives 0. Unparsable text also gives 0 after the exception is logged.
	 */
	public static double convertD(String value) {
		double d = 0;
		try {
			if (!value.equals("")) {
				d = Double.parseDouble(value);
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return d;

	}
	
	/**
	 * 校验隐藏逻辑条件是否满足
	 * @return
	 */
	public static boolean isVisible(String visibleString, 
			Map<String, String> mapValue) {
		// Clauses act as AND. The loop stops at the first failing clause, and the result follows
		// the last clause that was evaluated. Example: "a=1+b!=2" with a=1 and b=3 gives true. A
		// string with no clause that splits into two parts leaves the result false.
		String[] arr = visibleString.split("\\+");
		boolean flag=false;
		for (String item:arr) {
			boolean flag2=true;
			if (item.contains("!=")) {
				String field[]=item.split("!=");
				if (field.length==2) {
					flag2=isHasValue(field[0], field[1],mapValue);
					flag2=!flag2;
					flag=flag2;
					if (!flag2) {  //如果有一个条件不满足，跳出，直接返回false
						break;
					}
				}
			}else {
				String field[]=item.split("=");
				if (field.length==2) {
					flag2=isHasValue(field[0], field[1],mapValue);
					flag=flag2;
					if (!flag2) {
						break;
					}
				}
			}
		  }
		return flag;
	}

	public static boolean isHasValue(String fieldName, String fieldTextValue,
			Map<String, String> mapValue) {
		boolean flag = false;
		// "、" separates alternative values, and any one match returns true. If the field is
		// missing from the map, each alternative is compared with null and does not match.
		if (fieldTextValue.contains("、")) {
			String[] arrValue = fieldTextValue.split("、");
			for (String value : arrValue) {
				flag = value.equals(mapValue.get(fieldName));
				if (flag) {
					return true;
				}
			}
		}else {
			if (mapValue.containsKey(fieldName)) {
				flag = mapValue.get(fieldName).equals(fieldTextValue);
			}
		}

		return flag;
	}
	
}
