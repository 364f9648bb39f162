/*
 * Lays out receipt-style text for lines a fixed number of characters wide, usually
 * DatabaseHelper.charsPerLine. It builds table rows with per-column widths, centres short lines,
 * and splits long lines at a fixed width or word-wraps them through TextWrapper. Most printing
 * methods append to the shared output string, so successive calls build one document. formatTable
 * rebuilds the format field that buildRows reads, so buildRows relies on an earlier formatTable
 * call for the same column count. Cells are prefixed with a right-to-left mark, and computeWidth
 * separately turns millimetres into a whole number of dots.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public class TextTable {
		
		public int width = 0;
		public int maxWidth;
		public double lastWidth =  0;
	    public double sourceWidth =  0;
		/**
		 * Replaced in full by formatTable; this default describes three columns.
		 */
		public String format = "%1$-10s %2$-10s %3$10s";
		/**
		 * Accumulates the text appended by formatTable, appendLine, centerLine, printWrapped and
		 * printBlock.
		 */
		public String output = "";
	
	public TextTable(double sW, int pW){
		
		this.maxWidth = pW;
		this.sourceWidth = sW;
		
		// sW is multiplied by pW converted to inches and rounded up: 203 and 72 give 72 ×
		// 0.0393701 × 203 ≈ 575.4, so width is 576.
		this.width = computeWidth (this.sourceWidth, this.maxWidth);
	}
	
	public double mmToInches(double mm){
		return mm * 0.0393701;
	}
	
	/**
	 * Calls computeWidth, so it also overwrites width and lastWidth; with 203 and 72 it returns 72
	 * / 576 = 0.125.
	 */
	public double computeScale(double inch, int mm){
		double target = mm;
		double computed = computeWidth(inch, target);
		return target / computed;
	}
	
	public int getWidth() {
		return this.width;
	}
	
	public double multiply(double a, double b){
		  return a*b;
		}
	
	/**
	 * Stores the rounded-up result in both width and lastWidth before returning it.
	 */
	public int computeWidth (double inch, double mm){
		
		double pixel = multiply(mmToInches(mm), inch);
		
		this.setWidth((int)( Math.ceil(pixel)));
		this.lastWidth = Math.ceil(pixel);
		Log.d("width=",pixel+":"+ Math.ceil(pixel)+":"+mm);
		return this.getWidth();
	}
	
	/**
	 * Expects at least one element; an empty array throws ArrayIndexOutOfBoundsException.
	 */
	public int maxOf(int[] arr) {
		
	        int m = arr[0];
	        for(int i = 1; i < arr.length; i++)
	            m = Math.max(arr[i], m);
	 
	        System.out.println("The Maximum value is : "+m);
	        return m;
	}
	
	public double pixelsToMm(int pixels, int mmPerInchPixels) {
		// The int product is taken before the division: 100 pixels at 8 give 800 / 25.4 ≈ 31.5.
		return pixels * mmPerInchPixels / 25.4;
	}
	


	/**
	 * Returns how many lines the tallest cell needs. A cell whose length fits its column counts as
	 * one line, otherwise as length divided by width rounded up, so a 10-character cell in a
	 * 4-wide column needs 3. The result depends only on the cell lengths and col_width.
	 */
	public int layoutColumns(String[] col_data, int width, int [] col_width, int size) {
		
		int max_array = 1;
		boolean fit_cell [] = new boolean[col_data.length];
		int cell_breakdown [] = new int[col_data.length];
		
		for (int i =0; i<col_data.length; i++){
			
			if(i==size-1)
			fit_cell[i] = fitsWithin(col_data[i].length(), col_width[i]);
			else
			fit_cell[i] = fitsWithin(col_data[i].length(), col_width[i]);	
			
			Log.d("max_row=",fit_cell[i]+":"+i+":"+col_data[i]+":"+col_width[i]);
			
		}
		
		fillArray (cell_breakdown, max_array);
	    
		for(int i=0; i<col_data.length; i++ ){
			
			if (fit_cell[i]){
				cell_breakdown[i] = max_array;
				
			}
			else{
			
			int countTemp = ceilDivide(col_data[i].length(), col_width[i]);
			
			cell_breakdown[i] = countTemp;
			}
			
		}
		
		return maxOf(cell_breakdown);
	}

	
	
	/**
	 * Appends spaces up to width, so "ab" at 5 becomes "ab   " and the right-justifying format
	 * adds nothing more; text longer than width makes diff negative, and the char array allocation
	 * throws.
	 */
	public String padLeft(String text, int width) {
		
		int diff = width - text.length();
		Log.d("align_left=",text+":"+width+":"+diff);
		 String temp = text+(new String(new char[diff])).replace("\0", " ");
		 
	    return String.format("%" + width + "s", temp);
		
	}
	
	public String padToWidth(String left, String right, int width) {
			
		String finalstring = left+right;
		
		// countArabicChars returns 0, so width is unchanged.
		width = width +countArabicChars(finalstring);
		
		// Only a shorter pair is padded: "Total" and "9.50" at width 15 get 6 spaces between them,
		// and a pair at or over width is returned joined as it is.
		if (finalstring.length() < width ){
		int diff = width - left.length() - right.length();
		
		 String spaces = new String(new char[diff]).replace("\0", " ");
		
		finalstring = left+spaces+right;
		}
	
		return finalstring;	
	}
	

	/**
	 * Each element is followed by a newline, the last one included; an empty array gives an empty
	 * string.
	 */
	public String joinLines(String[] input, int len) {
		
	    String result = "";
	    
	    for (int i=0; i<input.length; i++){
	    	
	    	result = result+ input[i]+"\n";
	    	
	    }
	    
		return result;
	    
	  }
	
	public String formatTableScaled(String[] row_array, int column_number, int percentage, double scale, boolean normal_size, String indexer) {
		
	    this.formatTable(row_array, DatabaseHelper.charsPerLine, column_number, percentage, normal_size, indexer);
	    
		System.out.println("commandSet"+this.output);
		// Returns the whole accumulated output, not only the rows this call added.
		return this.output;
	  }
	
	
	public String formatTable(String[] row_array, int width_new, int column_number, int percentage, boolean normal_size, String indexer) {
		
		String[] cut_strings;
		
		int max_row = 0;
		
		int[] columns_width = new int[row_array.length];
		
					
			// normal_size rows with at least four cells take the four-column path with
			// label-length adjustments; all other rows take the generic widths.
			if (normal_size && row_array.length >= 4) {
				
				columns_width = computeColumnWidths(width_new, row_array.length, column_number, percentage, false);
				
				// On lines of 28 characters or fewer, the first four cells are overwritten with
				// fixed labels, which also changes the caller's array.
				if(DatabaseHelper.charsPerLine <= 28){
				row_array[0] = "صنف";
				row_array[1] = "كمية";
				row_array[2] = "سعر";
				row_array[3] = "مجموع";	
				} 
				
				// Widens column 1 to its text length, taking the shortfall from column 0 only
				// while column 0 keeps room for its own text. Widths [10,4,4,6] with a 2-character
				// first cell and a 6-character second cell become [8,6,4,6].
				if (columns_width[1] <= row_array[1].length() && (columns_width[0] - row_array[0].length() - (row_array[1].length() - columns_width[1])) > 0) {
				
					columns_width[0] = columns_width[0] - (row_array[1].length() - columns_width[1]);
					columns_width[1] = columns_width[1] + (row_array[1].length() - columns_width[1]);			
					}
					
					// Columns 2 and 3 get the same treatment, and each widening is taken from
					// column 0.
					if (columns_width[2] <= row_array[2].length() && (columns_width[0] - row_array[0].length() - (row_array[2].length() - columns_width[1])) > 0) {
						columns_width[0] = columns_width[0] - (row_array[2].length() - columns_width[2]);
						columns_width[2] = columns_width[2] + (row_array[2].length() - columns_width[2]);			
						}
					
					if (columns_width[3] <= row_array[3].length() && (columns_width[0] - row_array[0].length() - (row_array[3].length() - columns_width[3])) > 0) {
						
						columns_width[0] = columns_width[0] - (row_array[3].length() - columns_width[3]);
						columns_width[3] = columns_width[3] + (row_array[3].length() - columns_width[3]);
						}
					
					if(DatabaseHelper.charsPerLine >= 38){
						
						// On lines of 38 or more characters, one character moves from column 0 to
						// column 1, leaving the total unchanged.
						columns_width[0] = columns_width[0]-1;
						columns_width[1] = columns_width[1]+1;
					}
					
					max_row = layoutColumns(row_array, width_new, columns_width, column_number);
					

			} else {
				
							columns_width = computeColumnWidths(width_new, row_array.length, column_number, percentage, containsLetters(row_array[0]));
							
							// On lines over 30 characters with three or more columns, 3 characters
							// come from column 1 and 1 from column 2, and all 4 go to column 0.
							if (DatabaseHelper.charsPerLine > 30 && columns_width.length >= 3){
								
								columns_width[1] = columns_width[1]-3;
								columns_width[2] = columns_width[2]-1;
								columns_width[0] = columns_width[0]+4;
							
								}
							
							if(columns_width.length == 2){
							// Two columns split about 80/20 and each then loses 2: width 32 gives
							// 25 and 7, then 23 and 5.
							columns_width[1] = (int) (width_new * 0.8);
							columns_width[0] = width_new - columns_width[1];
							columns_width[0] = columns_width[0]-2;
							columns_width[1] = columns_width[1]-2;
							}
							
							max_row = layoutColumns(row_array, (width_new - row_array.length), columns_width, column_number);

					}
			
			// Rebuilds the shared format used by buildRows: widths [10,5] with indexer "|" give
			// "%1$-10s|%2$-5s|".
			this.format = "";
			for (int i =0; i < columns_width.length; ++i) {
					
				Log.d("col_w=",columns_width[i]+":"+i+":"+width_new+"::"+row_array[i]+":"+max_row);
				this.format += "%" + (i + 1) + "$-" + columns_width[i] + "s"+indexer;
			}
			
			Log.d("format_string=",this.format+":"+max_row);

			String[] row_parts = new String[max_row];
			// raw is a grid ordered by line, then column: line j of column i sits at
			// raw[row_array.length * j + i].
			String raw[] = new String[row_array.length*(max_row)];
			
			for (int i = 0; i < row_array.length; i++) {
					
					cut_strings = new String[max_row];
					
					// A cell that fits goes on the first line, and the remaining lines get empty
					// strings.
					if (isShortEnough(row_array[i], columns_width[i])) {
						
						for (int j = 0; j < max_row; ++j) {
								 				
									row_parts[j] = j == 0 ? row_array[i] : "";
									 
							 }
						for (int d = 0; d < row_parts.length; ++d) {
										
							System.out.println("Final strrrrr not part:"+d+":"+row_parts[d]+":"+row_parts[d].length()+":"+columns_width[i]);
						}
						
					} else {
										
						// Cells after the first are cut at a fixed width. The first is
						// word-wrapped, falling back to a fixed cut when any wrapped line is still
						// wider than its column.
						if (i != 0){
							cut_strings = splitLines(row_array[i], columns_width[i]);							
						}
						else{
							
						cut_strings = wrapLines(row_array[i], columns_width[i]);
							
							
							boolean find_valid = true;
							for (int x = 0; x < cut_strings.length; ++x) {
								if(cut_strings[x].length() > columns_width[i])
									find_valid = false;				
						    	}
							if (!find_valid){
								
								cut_strings = splitLines(row_array[i], columns_width[i]);	
							}
						
						}
						
						// Only the first column can raise max_row above the layoutColumns
						// estimate; it is processed first, so the arrays can be reallocated before
						// anything is written to raw.
						if (i == 0 && cut_strings.length > max_row) {
							max_row = cut_strings.length;
							row_parts = new String[max_row];
							raw = new String[row_array.length*(max_row)];
						}
						
						for (int j = 0; j < max_row; ++j) {
							row_parts[j] = j < cut_strings.length ? cut_strings[j] : "";
						}	
						
						for (int d = 0; d < row_parts.length; ++d) {
							System.out.println("Final strrrrr with part:"+d+":"+row_parts[d]+":"+row_parts[d].length()+":"+row_array[i].length());
						}
						
					}
					
					for (int j = 0; j < max_row; ++j) {
						
						raw[row_array.length*j+ i] = row_parts[j];
						 
					}
						
										
			}

		
			// Returns only this call's rows, while the same text is also appended to output.
			String ouput_row = buildRows(raw, indexer, max_row, columns_width, normal_size, containsLetters(row_array[0]));

			this.output += ouput_row;
			
			System.out.println("Header format"+this.output);
			
		return ouput_row;
		
	}
	
	/**
	 * Turns the raw grid into max_row text lines, each ending in a newline. With four columns it
	 * uses the shared format: the first cell is left-aligned in normal size and centred otherwise,
	 * and the other cells are always centred. Two columns left-align the first cell and centre the
	 * second. Any other count joins centred cells, each followed by indexer, without the format.
	 * Every cell is prefixed with the right-to-left mark.
	 */
	public String buildRows(String[] final_array, String indexer, int max_row, int [] columns_width, boolean normal_size, boolean arabic_check) {
			
				String ouput_row = "";
					String row = "";

				for (int i = 0; i < max_row; ++i) {
					
					if(columns_width.length == 4){
						if (normal_size){
							
							row = String.format(
									format,  
									getPadChar()+padLeft(final_array[columns_width.length*i+ 0], columns_width[0]), //Left alight for Item Name									    							
								    getPadChar()+fitToWidth(final_array[columns_width.length*i+ 1], columns_width[1]),
								    getPadChar()+fitToWidth(final_array[columns_width.length*i+ 2], columns_width[2]),
								    getPadChar()+fitToWidth(final_array[columns_width.length*i+ 3], columns_width[3])
									    );
							
						}
						else
						{				
							boolean find_invalid = true;
							for (int x = 1; x < final_array.length; ++x) {
								if(final_array[x].length() > 0)
									find_invalid = false;				
						    	}
							
							if(find_invalid)
									for (int x = 1; x < final_array.length; ++x) {
						    	}

							row = String.format(
									Locale.ENGLISH,
								format,  
										
									getPadChar()+fitToWidth(final_array[columns_width.length*i+ 0], columns_width[0]), //center alignment for sub items
								    getPadChar()+fitToWidth(final_array[columns_width.length*i+ 1], columns_width[1]),
								    getPadChar()+fitToWidth(final_array[columns_width.length*i+ 2], columns_width[2]),
								    getPadChar()+fitToWidth(final_array[columns_width.length*i+ 3], columns_width[3])
								    );
							}
						
						 ouput_row += row;
						
						}
					else
					if(columns_width.length == 2){

					
						Log.d("string_format=",format+":"+columns_width[0]+":"+columns_width[1]);
						row = String.format(
								format,  
								getPadChar()+padLeft(final_array[columns_width.length*i+ 0], columns_width[0]), 
							    getPadChar()+fitToWidth(final_array[columns_width.length*i+ 1], columns_width[1])
								 );

							 ouput_row += row;
					
					}
					else
					{					
						for (int j = 0; j < columns_width.length; ++j)
							ouput_row += getPadChar()+fitToWidth(final_array[columns_width.length*i+ j], columns_width[j])+indexer;
						
					}
					
					Log.d("row_w=",row.length()+"="+row+":"+containsLetters(row));
																										
					ouput_row += "\n"; // Append new line			
				}
				
			return ouput_row;
			
	}
	
	
	
	public void setWidth(int width2) {
		this.width = width2;
	}


	/**
	 * Starts with h right-to-left marks, adds input2 (input1 − h) times, then fits the result to
	 * input1 characters: 32, "-" and 0 give 32 dashes, and a longer input2 is cut at the width.
	 */
	public void appendLine(int input1, String input2, int h) {
		
		String h_string =  repeatPadChar(h);
		
	    for (int i = 0; i < input1-h; ++i) {
	    	h_string += input2;
	    }
	    
	    h_string = fitToWidth(h_string, input1);
	    this.output += h_string+"\n";
		
	}
	
	public void printLine(String input,  double w_factor) {
		
		this.printWrapped(input, DatabaseHelper.charsPerLine);
	  }
	
	public void printLineAligned(String input,  double w_factor, boolean isCenter) {
		
		// isCenter selects word wrapping through printBlock, and otherwise fixed-width chunks
		// through printWrapped; both centre input that fits on one line.
		if(isCenter)
		this.printBlock(input, DatabaseHelper.charsPerLine);
		else
		this.printWrapped(input, DatabaseHelper.charsPerLine);
			
	  }
	
	public boolean fitsWithin(int inputLen, int inputConfig) {
	    return inputLen <= inputConfig;
	}
	
	public boolean containsLetters(String inputStr) {
		return inputStr.matches(".*[a-zA-Z].*");
	}
	
	/**
	 * Subtracts percentage, shares the rest equally and takes 2 off each column. Column col,
	 * counted from 1, also gets percentage and the division remainder: 32, 4 columns, col 1 and
	 * percentage 4 give [9,5,5,5]. A col outside 1..column_count throws.
	 */
	public int[] computeColumnWidths(int avail_width, int column_count, int col, int percentage, boolean has_letters) {
	    int usableWidth = avail_width - percentage;
	    int [] arr = new int[column_count];
	     
	    int widthEachColumn = usableWidth / column_count;
	    
	    arr = fillArray(arr, widthEachColumn - 2);
	    		
	    // the chosen column also receives the reserved width and the division remainder
	    arr[col-1] = arr[0]+percentage+(usableWidth - widthEachColumn*column_count);
	  	        
	    return arr;
	}
	
	public int [] fillArray(int [] arr, int value) {
	        for(int i=0; i<arr.length; i++){
	            arr[i] = value;
	        }
	        return arr;
	 }
	
	// Unicode right-to-left embedding mark
	public char getPadChar(){
		
		return '\u202b';
	}
	
	public double multiplyWidth(double a, double b){
		return multiply(a, b);
	}
	
	/*
	 * Counts the code points in the Arabic range; the count is only logged,
	 * the returned width adjustment is always 0.
	 */
	public int countArabicChars(String input) {
		int count = 0;
		int codePoint;
		// Steps by Character.charCount so that a surrogate pair is read once, as one code point.
		for (int offset = 0; offset < input.length(); offset += Character.charCount(codePoint)) {
			codePoint = input.codePointAt(offset);
			if (codePoint >= 1536 && codePoint <= 1760) {
				count++;
			}
		}
		Log.d("arabic_cnt=", count + ":" + input + ":" + input.length());
		if (count / DatabaseHelper.widthUnit > DatabaseHelper.charsPerLine / DatabaseHelper.widthUnit) {}
		return 0;
	}
	
	public String centerLine(String input, int width) {
		String[] lines = new String[1];
		lines[0] = "";
		int length = input.length();
		Log.d("print_len=", length + ":" + input + ":" + input.length());
		String result;
		// Pads to centre, putting any odd space on the right: "abc" at width 8 gets 2 spaces
		// before and 3 after. Input as long as width or longer is cut into width-sized chunks,
		// with the last chunk padded with spaces.
		if (length < width) {
			int padding = width - length;
			int half = padding / 2;
			int extra = padding % 2;
			String centered = new String(new char[half]).replace("\0", " ") + input
					+ new String(new char[half + extra]).replace("\0", " ");
			result = centered + "\n";
		} else {
			result = joinLines(splitFixedWidthPadded(input, width), width);
		}
		this.output += result;
		return result;
	}
	
	public int ceilDivide(double value, double divisor) {
		return (int) Math.ceil(value / divisor);
	}
	
	public String repeatPadChar(int times) {
		
		String st = "";
		
		for(int i=0; i<times; i++){
			
			st = getPadChar()+st;
			
		}
		
		return st;
	}
	
	/**
	 * Longer text is truncated, and shorter text is centred with any odd space on the right: "ab"
	 * at 7 becomes two spaces, "ab", then three spaces.
	 */
	public String fitToWidth(String input, int width) {
	    if (width <= input.length()) {
	        // If the width is less than or equal to the string length, return a substring of the input
	    	
	        return input.substring(0, width);
	        
	    } else {
	        // Calculate the number of spaces to pad the input string on the left side
	        int paddingLeft = (width - input.length()) / 2;
	        
	        // With a left padding of 0, the two-part format would need a "%0s" spec, which
	        // Formatter rejects, so the text is just left-justified.
	        if(paddingLeft == 0)
	        	return String.format("%-"+width+"s", input);  
	        else
	        	return String.format("%"+(paddingLeft)+"s%-"+(width-paddingLeft)+"s", "",input);
	    }
	}
	
	public boolean isShortEnough(String input, int maxLen) {
		
		Log.d("check_length=", input+":"+input.length()+":"+maxLen);
	  return input.length() <= maxLen;
	 
	}
	
	  public String printWrapped(String input, int width) {
		   String result = "";
		   
		   width = width +countArabicChars(input);
	        
		 // If the input string is short enough to fit on a single line, print it centered
		if (isShortEnough(input, width)) {
	         // centerLine appends to output itself, so only the chunked branch appends here.
	         result = centerLine(input, width);
	    } else {
	    	
	    	result =  joinLines(splitFixedWidth(input, width),width);
	    	
	    	this.output += result;
	    }
		
		EscPosCommands command = new EscPosCommands();
		
		Log.d("commandSet=",this.output);
	 
	        return result;
	  }
	
	 public String printBlock(String input, int width) {
         String result = "";
         int adjustedWidth = countArabicChars(input) + width;
        
         
         if (isShortEnough(input, adjustedWidth)) {
             result = centerLine(input, adjustedWidth); 
     	     
         } else {
             int num_lines = layoutColumns(new String[]{input}, width, new int[]{width}, 0);
             
         	// Word-wraps first, then falls back to unpadded fixed-width cuts when any wrapped line
         	// exceeds width.
         	String[] cut_strings = wrapLines(input, width);                
             String part_strings [] = new String[num_lines];
            
         	boolean find_valid = true;
         	for (int x = 0; x < cut_strings.length; ++x) {
         		if(cut_strings[x].length() > width)
         			find_valid = false;				
             }
         	if (!find_valid){
         		cut_strings =  splitLines(input, width);	
         	
         	}
                          

             result = joinLines(cut_strings, width);
     	     
             this.output += result;
         }
         
         EscPosCommands command = new EscPosCommands();
  	     
         Log.d("commandSet=",this.output);
  	    
         return result;
	 }
	
	/**
	 * Splits like splitFixedWidth: "abcdefg" at 3 gives "abc", "def" and "g  ". A chunkSize of 0
	 * throws ArithmeticException from the remainder.
	 */
	public String[] splitFixedWidthPadded(String inputStr, int chunkSize) {
        int numChunks = (int) Math.ceil((double) inputStr.length() / chunkSize);
        int remainingChars = inputStr.length() % chunkSize;
        String[] chunks = new String[numChunks];
        for (int i = 0; i < numChunks; i++) {
            if (i >= numChunks - 1 && remainingChars != 0) {
                chunks[i] = inputStr.substring(i * chunkSize, i * chunkSize + remainingChars);            
                chunks[i] = chunks[i].concat(spaces(chunkSize - remainingChars));
                
            } else {
                chunks[i] = inputStr.substring(i * chunkSize, (i + 1) * chunkSize);
            }
        }
        return chunks;
    }
	
	public String spaces(int n) {
		String ok = "";
		for(int r=0; r<n; r++){
			ok = ok+" ";
		}
		
		return ok;
	}
	
	/**
	 * Splits the given string into chunks of a fixed width, with the last chunk
	 * padded with spaces if necessary. Used by PrintWrapped function
	 * 
	 * @param inputStr
	 *            The string to be split
	 * @param chunkSize
	 *            The maximum size of each chunk
	 * @return An array of strings, where each string is a chunk of the input
	 *         string
	 */
	public String[] splitFixedWidth(String inputStr, int chunkSize) {
		
        int numChunks = (int) Math.ceil((double) inputStr.length() / chunkSize);
        int remainingChars = inputStr.length() % chunkSize;
        String[] chunks = new String[numChunks];
        for (int i = 0; i < numChunks; i++) {
            if (i >= numChunks - 1 && remainingChars != 0) {
                chunks[i] = inputStr.substring(i * chunkSize, i * chunkSize + remainingChars);
                
                chunks[i] = chunks[i].concat(spaces(chunkSize - remainingChars));

            } else {
                chunks[i] = inputStr.substring(i * chunkSize, (i + 1) * chunkSize);
            }
        }
        return chunks;
    }
	
	public String[] splitLines(String input, int width) {
        // Makes the same cuts as splitFixedWidth but leaves the last line unpadded: "abcdefg" at 3
        // gives "abc", "def", "g", and empty input gives an empty array.
        int numLines = (int) Math.ceil((double) input.length() / width);
        Log.d("num_lines=",numLines+":"+((int) Math.ceil((double) input.length() / width))+":"+width+":"+input.length());
        Log.d("num_lines=",input);
        
        int remainingChars = input.length() % width;
        String[] lines = new String[numLines];
        for (int i = 0; i < numLines; i++) {
            if (i >= numLines - 1 && remainingChars != 0) {
                lines[i] = input.substring(i * width, i * width + remainingChars);
            } else {
                lines[i] = input.substring(i * width, (i + 1) * width);
            }
            Log.d("num_lines=_p", i+":"+lines[i]+":"+remainingChars);
        }
        return lines;
    }
	
	public String[] wrapLines(String input, int width) {
		
	        String  values = TextWrapper.wrap(input, width);
	        // String.split drops trailing empty strings, so blank lines at the end of the wrapped
	        // text are lost.
	        String[] lines = values.split("\n");
	        
	        return lines;
	    }
}
